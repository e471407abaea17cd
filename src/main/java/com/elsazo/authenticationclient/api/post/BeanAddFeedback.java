/*
 * Request body for feedback: content text and a list of image id strings.
 */
package com.elsazo.authenticationclient.api.post;

import java.util.List;

public class BeanAddFeedback {

    /**
     * content : 1.卡卡卡卡
     * imageList : ["file-id-images-1","file-id-images-2"]
     */

    public String content;
    public List<String> imageList;
}

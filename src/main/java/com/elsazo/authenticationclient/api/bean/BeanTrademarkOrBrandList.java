/*
 * Holds a brand list response with a message and a status. Each entry carries an image path, a
 * short letter code, a name and its brand and trademark ids. In the sample, several brands share
 * one trademark id, so trademarkId does not single out an entry, while brandId differs for each.
 */
package com.elsazo.authenticationclient.api.bean;

import java.util.List;

public class BeanTrademarkOrBrandList {

    /**
     * message :
     * data : [{"imageUrl":"/core/file/get/17422765601845294258326/%E5%A5%88%E8%AF%97.png","letter":"AIS","name":"奈诗","brandId":17422366208747612862099,"trademarkId":17422242813953208863149},{"imageUrl":"/core/file/get/17397241838714026411005/%E8%B5%9B%E8%A8%80.png","letter":"ASY","name":"赛言","brandId":17397242629671259351954,"trademarkId":17396526163033937678700},{"imageUrl":"/core/file/get/17397239798494242012415/%E9%AB%98%E4%B8%80.png","letter":"GAO","name":"高一","brandId":17397240089998190011981,"trademarkId":17396526163033937678700},{"imageUrl":"/core/file/get/17397193776718602304154/%E9%9C%B2%E8%8E%8E%E8%AF%BA%E5%B0%94.png","letter":"LSNE","name":"露莎诺尔","brandId":17397195230595020066586,"trademarkId":17397175712728103888435},{"imageUrl":"/core/file/get/17397199416125284450844/%E4%B8%AD%E8%80%80%E6%88%90.png","letter":"ZHY","name":"中耀成","brandId":17397199837714245195172,"trademarkId":17397175712728103888435}]
     * status : SUCCESS
     */
    public String message;
    public List<DataDTO> data;
    public String status;

    public static class DataDTO {
        /**
         * imageUrl : /core/file/get/17422765601845294258326/奈诗.png
         * letter : AIS
         * name : 奈诗
         * brandId : 17422366208747612862099
         * trademarkId : 17422242813953208863149
         */
        public String imageUrl;
        public String letter;
        public String name;
        // Ids run to 23 digits, past a long's range, so they are kept as text.
        public String brandId;
        public String trademarkId;
    }
}

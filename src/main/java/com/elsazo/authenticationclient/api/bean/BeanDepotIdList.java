/*
 * Wraps a list of depot ids, created empty and mutable so ids can be added at once.
 */
package com.elsazo.authenticationclient.api.bean;

import java.util.ArrayList;
import java.util.List;

public class BeanDepotIdList {
    public List<Long> list = new ArrayList<>();
}

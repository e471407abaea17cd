/*
 * Wraps a text label as a PickerView item; sampleItems builds count items labelled Item 0 up to
 * Item count-1, and returns an empty list when count is zero or negative.
 */
package com.elsazo.authenticationclient.api.bean;

import java.util.ArrayList;
import java.util.List;

import top.defaults.view.PickerView;

public class Item implements PickerView.PickerItem {
    private String text;

    public Item(String text) {
        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }

    public static List<Item> sampleItems(int count) {
        List<Item> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new Item("Item " + i));
        }
        return list;
    }
}

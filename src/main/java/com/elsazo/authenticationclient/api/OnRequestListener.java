/*
 * Callback that receives a request's typed result or its error code and message.
 */
package com.elsazo.authenticationclient.api;

public interface OnRequestListener<T> {

    void onSuccess(T t);

    void onError(int errCode, String errInfo);
}

/*
 * Stand-in for the QQ SDK's IUiListener (see Tencent): how an answer of the QQ app arrives.
 */
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}

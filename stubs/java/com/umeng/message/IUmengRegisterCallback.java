// Stand-in for IUmengRegisterCallback of com.umeng.message (Umeng push, not served by any registry).
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}

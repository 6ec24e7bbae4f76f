// Stand-in for Umeng's push registration callback (com.umeng.message.api.UPushRegisterCallback's role): the push SDK
// is not served by any registry.
package com.umeng.message;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String description);
}

// Stand-in for Umeng's push message (com.umeng.message.entity.UMessage): the push SDK is not served by any registry.
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
    /** The key/value pairs that the sender attached to the message. */
    public Map<String, String> extra;
    /** The title and text of the notification. */
    public String title = "";
    public String text = "";

    public UMessage(Map<String, String> extra) {
        this.extra = extra;
    }
}

/*
 * AjaxObject holding a server result code and its description text.
 */
package com.alvinor.focuslight.ajaxobject;

import com.calmedor.andromeda.net.ajax.AjaxObject;

public class NormalResult implements AjaxObject {
    /** 返回结果码 */
    public int result;
    /** 返回的描述文本 */
    public String message;

    @Override
    public String toString() {
        // For result 0 and message "ok" this gives "errorCode:0, msg:ok"; a null message prints as
        // "null".
        return "errorCode:" + result + ", msg:" + message;
    }
}

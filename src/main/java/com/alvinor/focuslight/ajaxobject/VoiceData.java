/*
 * Data holder for one audio entry's url, type and creation time, all strings.
 */
package com.alvinor.focuslight.ajaxobject;

/**
 * 每一条音频数据
 *
 */
public class VoiceData {
    public String url;
    public String type;
    public String create_time;
}

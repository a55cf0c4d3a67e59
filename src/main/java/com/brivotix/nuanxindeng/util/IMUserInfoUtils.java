package com.brivotix.nuanxindeng.util;

import android.content.Context;

import chat.ChatService;

/**
 * Chat helpers.
 */
public class IMUserInfoUtils {

    /**
     * Opens the chat with the IM account im.
     */
    public static void updataInfo(Context context, String im) {
        ChatService.openConversation(context, im);
    }
}

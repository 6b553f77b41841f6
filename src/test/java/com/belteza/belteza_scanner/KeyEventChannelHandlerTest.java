/*
 * Checks that a chain of two KeyEventChannelHandlers passes each reply's handled flag down to the
 * final reply handler. The flag reads as false when the reply is null or has no handled key.
 */
package com.belteza.belteza_scanner;

import static org.junit.Assert.assertEquals;

import embedding.KeyEventReplyHandler;

import handlers.KeyEventChannelHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyEventChannelHandlerTest {

    @Test
    public void replyHandsItsHandledFlagOnAndCountsAMissingOneAsNotHandled() throws JSONException {
        List<Boolean> handled = new ArrayList<>();
        // The outer handler wraps an inner one that wraps the list's add, so a flag must pass
        // through both handlers to be recorded.
        KeyEventChannelHandler handler = new KeyEventChannelHandler(new KeyEventChannelHandler((KeyEventReplyHandler) handled::add));
        handler.handleReply(new JSONObject("{\"handled\":true}"));
        handler.handleReply(null);
        handler.handleReply(new JSONObject("{\"type\":\"keydown\"}"));
        // The true reply, then the null reply, then the reply without a handled key, recorded in
        // the order they were handled.
        assertEquals(List.of(true, false, false), handled);
    }
}

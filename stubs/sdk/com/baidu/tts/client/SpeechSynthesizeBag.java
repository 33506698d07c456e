package com.baidu.tts.client;

/**
 * Stand-in for the Baidu TTS SDK (not served by any registry): a text to speak and its utterance
 * id, which is all the reader hands the speech engine.
 */
public class SpeechSynthesizeBag {

    private String text;
    private String utteranceId;

    public void setText(String text) {
        this.text = text;
    }

    public void setUtteranceId(String utteranceId) {
        this.utteranceId = utteranceId;
    }
}

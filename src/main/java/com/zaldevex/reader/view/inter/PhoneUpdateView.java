/*
 * Declares four callbacks, each of which receives one JSON string argument.
 */
package com.zaldevex.reader.view.inter;

public interface PhoneUpdateView {

    void sendBindPhoneCodeSuc(String json);
    void sendBindPhoneCodeFul(String json);
    void Error(String json);
    void bindUserPhone(String json);

}

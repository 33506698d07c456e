package com.zaldevex.literature.model;

/**
 * 找回密码逻辑接口
 */

public interface FindPasswordExecute {
}

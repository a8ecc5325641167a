/*
 * Empty answer type for web calls whose body is ignored.
 */
package com.caltara.sar.data.web.responses;

/**
 * Body of a web call's answer. Nothing reads its content, so it has no fields.
 */
public class BaseResponse {

    public BaseResponse() {
    }
}

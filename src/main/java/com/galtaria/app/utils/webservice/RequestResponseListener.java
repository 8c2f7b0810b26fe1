package com.galtaria.app.utils.webservice;

/**
 * Answer of one server call: isSuccess is true with the JSON answer, false for an HTTP error or an
 * answer that is not JSON, and null when the server could not be reached.
 */
public interface RequestResponseListener<T> {
    void onResult(Boolean isSuccess, T response);
}

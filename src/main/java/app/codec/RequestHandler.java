package app.codec;

import errors.HandlerException;
import requests.Request;
import vision.text.TextResult;

/**
 * Handler that turns a request into a text result.
 */
public interface RequestHandler {
    void connect() throws HandlerException;

    void disconnect();

    /**
     * Like connect, this declares HandlerException.
     */
    TextResult handle(Request request) throws HandlerException;
}

package com.brameza.mobilegroup.network.beans;

/**
 * The backend's answer: a code, a message and the data.
 */
public class CommonBaseResponse<T> {
    public int code;
    public String message;
    public T data;
}

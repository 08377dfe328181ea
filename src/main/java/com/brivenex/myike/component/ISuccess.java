/*
 * Result callback: subclasses must implement onSuccess, while onFailed does nothing unless
 * overridden.
 */
package com.brivenex.myike.component;

public abstract  class ISuccess<T> {

    public abstract void onSuccess(T response);

    public void onFailed(String message){};
}

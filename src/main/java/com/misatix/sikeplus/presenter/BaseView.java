/*
 * Marker type for views, generic over the presenter they pair with.
 */
package com.misatix.sikeplus.presenter;

public interface BaseView<T> {
}

/*
 * Common marker type that every contract's presenter extends.
 */
package com.misatix.sikeplus.presenter;

public interface BasePresenter {

}

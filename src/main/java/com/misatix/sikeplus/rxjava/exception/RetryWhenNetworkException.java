/*
 * Declares a class with no fields or methods.
 */
package com.misatix.sikeplus.rxjava.exception;

public class RetryWhenNetworkException {
}

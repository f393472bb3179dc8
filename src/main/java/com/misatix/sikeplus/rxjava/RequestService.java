/*
 * Declares a public class with no members beyond its default constructor.
 */
package com.misatix.sikeplus.rxjava;

public class RequestService{
}

/*
 * Stand-in for the OpenFeint SDK's delegate: the app overrides none of its callbacks.
 */
package com.openfeint.api;

public abstract class OpenFeintDelegate {
}

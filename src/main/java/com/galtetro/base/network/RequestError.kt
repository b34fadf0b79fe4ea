/*
 * Declares RequestError as a class with no properties or behaviour.
 */
package com.galtetro.base.network

class RequestError

/*
 * Empty abstract base type with no members, state or behavior.
 */
package com.pelrano.selterix.ss3.es.genproto;

public abstract class GeneratedProtoBase {}

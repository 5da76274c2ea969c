/*
 * Thrown when an identifier finds no match; the message embeds the identifier's string form.
 */
package com.pelrano.selterix.feature.evrero.api.exception

import evrero.EvreRoIdentifier

class UnmatchedEvreRoIdentifierException(identifier: EvreRoIdentifier) :
    EvreRoException("Unable to match soothing handle identifier '$identifier'.")

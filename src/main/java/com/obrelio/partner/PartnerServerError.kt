/*
 * A server failure that carries an error code and a status number along with its message.
 */
package com.obrelio.partner

class PartnerServerError(

    message: String,

    val code: String,

    val status: Int,

) : IllegalStateException(message)

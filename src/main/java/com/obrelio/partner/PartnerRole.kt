/*
 * Lists the roles a partner user can have. Only OWNER passes the ledger export check.
 */
package com.obrelio.partner

enum class PartnerRole { OWNER, MANAGER, STAFF }

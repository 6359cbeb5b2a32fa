// Stand-in for the partner API server, for local runs and tests: sign-in (email code, invitation,
// password, Google stand-in), sessions and devices, account settings and the subscription lock.
//
// Google sign-in stand-in: partner_google_login accepts a credential of the form
// "stub-google:<email>"; it signs in the active user with that email, anything else answers 401.
package stubs.server

import java.util.Base64
import kotlinx.serialization.json.JsonObject

private val emailPattern = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
private const val GENERIC_CODE_MESSAGE = "If this email has partner access, a 6-digit code was sent to it."

/** Issues a code challenge; unknown emails get a challenge with no code, so the answer looks the same. */
private fun Call.challenge(email: String, invite: Boolean): JsonObject {
    need(emailPattern.matches(email.trim()), "Enter a valid email address.")
    val known = if (invite) state.invites.any { it.status == "pending" && it.email.equals(email.trim(), true) }
    else state.userByEmail(email)?.active == true
    val c = Challenge(hex(16), email.trim().lowercase(), if (known) "%06d".format(random.nextInt(1_000_000)) else "", now(), invite)
    state.challenges[c.id] = c
    state.log(if (known) "[otp] code for ${c.email}: ${c.code} (challenge ${c.id})" else "[otp] no partner access for ${c.email}; no code sent")
    return j("ok" to true, "challengeId" to c.id, "message" to GENERIC_CODE_MESSAGE, "expiresIn" to 600)
}

private fun Call.verify(invite: Boolean): JsonObject {
    val otp = str("otp").trim()
    need(Regex("\\d{6}").matches(otp), "Enter the 6-digit code.", "AUTH_OTP_INVALID")
    val c = state.challenges[str("challengeId")]?.takeIf { it.invite == invite } ?: fail(422, "AUTH_OTP_EXPIRED", "That code has expired. Request a new code.")
    if (now() - c.created > 600 || c.attempts >= 5) {
        state.challenges.remove(c.id)
        fail(422, "AUTH_OTP_EXPIRED", "That code has expired. Request a new code.")
    }
    if (c.code.isEmpty() || otp != c.code) { c.attempts++; fail(422, "AUTH_OTP_INVALID", "That code is incorrect.") }
    state.challenges.remove(c.id)
    val u = if (invite) acceptInvite(c.email) else state.userByEmail(c.email)!!
    signIn(u)
    return j("ok" to true, "role" to u.role)
}

private fun Call.acceptInvite(email: String): User {
    val invite = state.invites.last { it.status == "pending" && it.email.equals(email, true) }
    invite.status = "accepted"
    val u = state.userByEmail(email) ?: User(state.id(), invite.restaurantId, invite.name, email, invite.role, invite.permissions.toMutableSet(), "").also { state.users += it }
    state.shop(invite.restaurantId).addActivity("invitation_verified", u, "${u.name} accepted the ${u.role} invitation")
    return u
}

fun subscriptionJson(shop: Shop, u: User) = j(
    "tier" to shop.subscription.s("tier"), "status" to shop.subscription.s("status"),
    "restaurantName" to shop.name, "canSubscribe" to (shop.locked && u.role == "owner"),
)

fun Routes.authActions() {
    get("session", open = true) {
        val u = session?.takeIf { !it.revoked }?.let { s -> state.users.firstOrNull { it.id == s.userId && it.active } }
        if (u == null && session != null) clearCookie()
        j("role" to u?.role, "userId" to u?.id, "restaurantId" to u?.restaurantId)
    }
    get("partner_session") {
        val u = user
        j(
            "partnerRole" to u.role, "userId" to u.id, "restaurantId" to shop.id, "restaurantName" to shop.name,
            "displayName" to u.name, "email" to u.email, "avatarUrl" to u.avatarUrl, "tourCompleted" to u.tourCompleted,
            "online" to shop.online, "timezone" to shop.timezone, "permissions" to u.permissions.sorted(), "capabilities" to shop.capabilities,
            "preferences" to j("theme" to u.theme, "voice" to u.voice, "alerts" to u.alerts),
            "subscriptionRequired" to shop.locked, "subscription" to subscriptionJson(shop, u),
        )
    }
    post("request_login_otp", open = true) { challenge(str("email"), invite = false) }
    post("partner_invite_start", open = true) { challenge(str("email"), invite = true) }
    post("resend_auth_otp", open = true) {
        val old = state.challenges[str("challengeId")] ?: fail(422, "AUTH_OTP_EXPIRED", "That code has expired. Request a new code.")
        need(now() - old.created >= 30, "Wait 30 seconds before asking for another code.", "OTP_RESEND_COOLDOWN", 429)
        state.challenges.remove(old.id)
        challenge(old.email, old.invite)
    }
    post("verify_auth_otp", open = true) { verify(invite = false) }
    post("partner_invite_verify", open = true) { verify(invite = true) }
    post("login_with_password", open = true) {
        val u = state.userByEmail(str("email"))
        if (u == null || u.password.isEmpty() || u.password != str("password")) fail(422, "INVALID_CREDENTIALS", "Email or password is incorrect.")
        signIn(u, str("partnerDevice").ifBlank { header("User-Agent").orEmpty() })
        j("ok" to true, "role" to u.role)
    }
    get("partner_public_config", open = true) { j("googleClientId" to "stub-partner-local.apps.googleusercontent.com") }
    post("partner_google_login", open = true) {
        val credential = str("credential")
        need(credential.length <= 32_000, "Credential too long.")
        val u = credential.takeIf { it.startsWith("stub-google:") }?.let { state.userByEmail(it.removePrefix("stub-google:")) }
        if (u == null || !u.active) fail(401, "GOOGLE_IDENTITY_REJECTED", "Google identity could not be verified.")
        signIn(u)
        j("ok" to true, "role" to u.role)
    }
    post("logout", open = true) {
        session?.let { state.sessions.remove(it.token); state.log("[session] signed out \"${it.label}\"") }
        clearCookie()
        j("ok" to true)
    }
    post("partner_subscription_checkout") {
        val u = user
        need(u.role == "owner", "Only the restaurant owner can subscribe.", "SUBSCRIPTION_OWNER_ONLY", 403)
        need(shop.locked, "This restaurant's subscription is already active.", "SUBSCRIPTION_ACTIVE", 409)
        val token = hex(32)
        state.log("[billing] checkout handoff for ${shop.name}: $token")
        j("ok" to true, "token" to token, "billingUrl" to "/billing/index.html", "expiresIn" to 300)
    }
    post("partner_preferences") {
        val u = user
        if (has("theme")) { need(str("theme") in setOf("SYSTEM", "LIGHT", "DARK"), "Choose a valid theme."); u.theme = str("theme") }
        if (has("voice")) u.voice = bool("voice")
        if (has("alerts")) u.alerts = bool("alerts")
        j("ok" to true, "preferences" to j("theme" to u.theme, "voice" to u.voice, "alerts" to u.alerts))
    }
    post("partner_tour") {
        user.tourCompleted = bool("completed")
        j("ok" to true, "tourCompleted" to user.tourCompleted)
    }
    post("partner_profile_photo") {
        val u = user
        need(shop.cap("profilePhoto") && u.role != "staff", "Profile photos are not available for this account.", "PARTNER_EXTRA_UNAVAILABLE", 403)
        if (bool("remove")) {
            u.avatarUrl = ""
        } else {
            val bytes = runCatching { Base64.getMimeDecoder().decode(str("imageBase64")) }.getOrNull()
            need(bytes != null && bytes.size in 8..20_000_000, "This image could not be read.")
            val image = bytes!!
            val png = image[0] == 0x89.toByte() && image[1] == 'P'.code.toByte()
            val jpeg = image[0] == 0xFF.toByte() && image[1] == 0xD8.toByte()
            val webp = String(image, 0, 4, Charsets.ISO_8859_1) == "RIFF"
            need(png || jpeg || webp, "This image could not be read.")
            val path = "/uploads/profiles/partner-${u.id}-${hex(4)}"
            state.uploads[path] = image
            u.avatarUrl = state.origin + path
        }
        j("ok" to true, "avatarUrl" to u.avatarUrl)
    }
    post("partner_push_register") {
        val token = str("token")
        need(token.length in 1..4096, "Missing push token.")
        need(str("platform") == "android", "Unsupported platform.")
        session!!.pushTokens += token
        state.log("[push] ${user.email} registered token ${token.take(16)}…")
        j("ok" to true)
    }
    get("partner_devices") {
        val target = long("userId") ?: user.id
        if (target != user.id) requireCan("team")
        val owner = state.users.firstOrNull { it.id == target && it.restaurantId == shop.id } ?: fail(422, "TEAM_MEMBER_NOT_FOUND", "Team member not found.")
        val rows = state.sessions.values.filter { it.userId == owner.id }.sortedByDescending { it.lastUsed }.map {
            j(
                "id" to it.deviceId, "device_id" to it.deviceKey, "device_label" to it.label,
                "last_used_at" to iso(it.lastUsed), "created_at" to iso(it.created), "status" to if (it.revoked) "revoked" else "active",
                "active" to !it.revoked, "current" to (it === session), "seen_recently" to (now() - it.lastUsed < 600),
            )
        }
        j("userId" to owner.id, "devices" to rows)
    }
    post("partner_device_revoke") {
        val target = state.sessions.values.firstOrNull { it.deviceId == long("deviceId") } ?: fail(422, "DEVICE_NOT_FOUND", "This device is no longer signed in.")
        val owner = state.users.first { it.id == target.userId }
        if (owner.id != user.id) {
            requireCan("team")
            need(owner.restaurantId == shop.id && owner.role != "owner", "This device cannot be signed out from here.", "DEVICE_REVOKE_DENIED", 403)
        }
        target.revoked = true
        shop.addActivity("device_revoked", user, "Signed out \"${target.label}\" of ${owner.name}")
        val current = target === session
        if (current) clearCookie()
        j("ok" to true, "current" to current)
    }
    post("partner_online", "online") {
        shop.online = bool("online")
        if (bool("qubeConfirmed")) shop.addActivity("qube_availability_confirmed", user, "QUBE AI set the restaurant ${if (shop.online) "online" else "offline"}")
        state.log("[shop] ${shop.name} is now ${if (shop.online) "online" else "offline"}")
        j("ok" to true, "online" to shop.online)
    }
}

package com.obrelio.partner

/** Moments the platform may confirm with haptic or sound feedback (NativeServices.feedback). */
enum class AppFeedback { ACCEPTED, PAYMENT_SAVED, PRINT_SENT, ERROR }

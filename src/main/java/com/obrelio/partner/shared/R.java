package com.obrelio.partner.shared;

public final class R {
  private R() {}
}

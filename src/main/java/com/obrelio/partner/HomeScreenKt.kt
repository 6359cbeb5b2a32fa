package com.obrelio.partner

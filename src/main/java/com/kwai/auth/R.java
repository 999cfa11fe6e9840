package com.kwai.auth;

public final class R {
}

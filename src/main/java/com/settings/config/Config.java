package com.settings.config;

/** The settings a {@code holder.StateHolder} works with. */
public interface Config {
}

package com.dralato.release.boxlibrary.coreBox.net.interfaces;

/**
 * Typed result callback of a box request.
 */
public interface NetCB<T> {
}

package com.calretec.apps.qrf;

/**
 * Class for providing EXTRA for the annotation processor.
 * These are not actually used at runtime.
 */
@SuppressWarnings({"WeakerAccess", "unused", "ClassNameDiffersFromFileName"})
public class DataBindingInfo {
}

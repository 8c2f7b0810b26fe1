/*
 * Exposes FileProvider under this app's own class name and adds no behavior.
 */
package com.galtaria.app.utils;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider { }

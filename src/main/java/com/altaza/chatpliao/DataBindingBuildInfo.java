/*
 * An empty class that only carries the data binding library's build-info annotation.
 */
package com.altaza.chatpliao;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingBuildInfo {}

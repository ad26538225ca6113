package com.daldalix.app;

// Empty marker class that only carries the data binding annotation below.
@androidx.databinding.BindingBuildInfo
public class DataBindingMarker {
}

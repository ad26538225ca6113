package com.daldalix.support;

import androidx.annotation.NonNull;

import io.reactivex.functions.Function;

import java.util.Objects;

public class ArrayMapper {

    /**
     * Maps an array to a different type. The length of both arrays must be the same.
     *
     * @param source    the source array.
     * @param function  the mapping function.
     * @param target    the target array.
     * @param <S>       the type of the elements in the source array.
     * @param <T>       the type of the elements in the target array.
     * @return          the mapped array.
     *
     * @throws IllegalArgumentException in case the arrays have different lengths.
     */
    public static <S, T> T[] mapArray(
            @NonNull final S[] source,
            final @NonNull Function<S, T> function,
            @NonNull final T[] target) {

        // Lengths are checked before anything is written, so a mismatch leaves target untouched.
        if(source.length != target.length) {
            throw new IllegalArgumentException("Arrays have different lengths! Source: "
                    + source.length + ", target: " + target.length + "!");
        }

        Objects.requireNonNull(function);

        for (int i = 0; i < source.length; i++) {
            try {
                target[i] = function.apply(source[i]);
            } catch (Exception e) {
                // Checked exceptions from the mapping function are wrapped; entries before the
                // failing index stay written.
                throw new RuntimeException(e);
            }
        }

        return target;
    }
}

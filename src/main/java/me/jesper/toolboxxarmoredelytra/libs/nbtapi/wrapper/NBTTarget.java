package me.jesper.toolboxxarmoredelytra.libs.nbtapi.wrapper;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Defines which method to target
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface NBTTarget {

    /**
     * The nbt key
     *
     * @return key of nbt placement
     */
    String value();

    /**
     * The method's type
     *
     * @return the type of the method
     */
    Type type() default Type.AUTOMATIC;

    /**
     * The method's type
     */
    enum Type {
        /**
         * AUTOMATIC is used when type is omitted. GET, SET and HAS pick the method's role
         * explicitly.
         */
        AUTOMATIC, GET, SET, HAS
    }
}

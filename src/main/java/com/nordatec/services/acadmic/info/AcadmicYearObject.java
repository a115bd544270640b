/*
 * Empty class: it declares no fields, methods or constructors.
 */
package com.nordatec.services.acadmic.info;

public class AcadmicYearObject {
}

package com.velbeno.gifshow.valmedex.create.main

/**
 * Posted when the create page enters or leaves editing; the create screen hides its RN container
 * while inEditStatus is true.
 */
class EditStatusEvent(val inEditStatus: Boolean)

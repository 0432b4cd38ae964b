/*
 * Declares an empty class with no fields or behaviour.
 */
package com.alvaza.app.bean

class VideoCollectBean

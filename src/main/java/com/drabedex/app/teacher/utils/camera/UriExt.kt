package com.drabedex.app.teacher.utils.camera

import android.net.Uri
import java.io.File

/** The file a file:// (or plain path) Uri points at. */
fun Uri.toFile(): File = File(path ?: toString())

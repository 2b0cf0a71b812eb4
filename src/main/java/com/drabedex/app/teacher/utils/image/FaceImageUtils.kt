/*
 * Loads a remote face photo into an ImageView, cropped around the detected face, with optional
 * blur and rounded or square corners. The short overloads pass defaults to the full loadImage.
 * That method derives a focus point from the provider's JSON face box and image size, then gives
 * the URL, transforms, placeholder and error drawable to the shared loader.
 */
package com.drabedex.app.teacher.utils.image

import android.graphics.PointF
import android.widget.ImageView

import com.google.gson.Gson
import com.library.app.image.loader.ext.ImageConfigurators
import com.library.app.image.loader.ext.ImageLoaders
import com.library.app.image.loader.glide.configurator.wrapper.Placeholder
import com.library.app.image.loader.glide.transformation.FocusCrop
import com.library.app.utils.ResUtils
import com.library.app.utils.ViewUtils
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.ui.common.drawable.FaceImageErrorDrawable
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.FaceBoxEntity

import jp.wasabeef.glide.transformations.BlurTransformation

object FaceImageUtils {

    fun loadImage(imageView: ImageView, entity: FaceBoxProvider?) {
        loadImage(imageView, 0, -1f, entity)
    }

    fun loadImage(imageView: ImageView, roundRadiusInDp: Float, entity: FaceBoxProvider?) {
        loadImage(imageView, 0, roundRadiusInDp, entity)
    }

    fun loadImage(imageView: ImageView, entity: FaceBoxProvider?, blurRadius: Int) {
        loadImage(imageView, blurRadius, -1f, entity)
    }

    /**
     * @param roundRadiusInDp 正数为圆角 单位dp 0为直角 -1为不设置
     */
    fun loadImage(imageView: ImageView, blurRadius: Int, roundRadiusInDp: Float, entity: FaceBoxProvider?) {
        // A positive radius clips the view to a rounded rect of that many dp, converted to pixels.
        // Zero clears any outline, which removes clipping left on a reused view. A negative radius
        // leaves the view's outline as it is.
        if (roundRadiusInDp > 0) {
            ViewUtils.clipToRoundRect(imageView, ResUtils.dp2px(imageView.context, roundRadiusInDp))
        } else if (roundRadiusInDp == 0f) {
            imageView.outlineProvider = null
            imageView.clipToOutline = false
        }
        // A blurRadius of 0 or less skips blurring. The second BlurTransformation argument is the
        // sampling factor.
        val blurTransformation = if (blurRadius > 0) BlurTransformation(blurRadius, 2) else null
        val focusCrop = FocusCrop(calcRelativeFocusPoint(entity?.faceImageBoxJson, entity?.faceImageWidth, entity?.faceImageHeight))
        ImageLoaders.def().loadRemote(
                imageView,
                entity?.faceImageUrl ?: "",
                ImageConfigurators.placeholderAndError(
                        if (blurTransformation != null)
                            ImageConfigurators.transform(
                                    ImageConfigurators.drawableCrossFade(),
                                    focusCrop,
                                    blurTransformation
                            )
                        else
                            ImageConfigurators.transform(
                                    ImageConfigurators.drawableCrossFade(),
                                    focusCrop
                            ),
                        Placeholder.Builder()
                                .placeholderResId(R.drawable.shape_aia_replace_bg)
                                .error(FaceImageErrorDrawable(imageView.context))
                )
        )
    }

    /**
     * 计算脸部中心位置相对于图片中的相对位置
     * @param faceRectJson String 人脸矩形json字符串
     * @param imageWidth String? 图片宽度
     * @param imageHeight String? 图片高度
     */
    fun calcRelativeFocusPoint(faceRectJson: String?, imageWidth: String?, imageHeight: String?): PointF {
        // Gson returns null for a null JSON string, and the overload below turns that into the
        // centre point. Malformed JSON makes fromJson throw, and that exception is not caught
        // here.
        return calcRelativeFocusPoint(Gson().fromJson(faceRectJson, FaceBoxEntity::class.java), imageWidth, imageHeight)
    }

    /**
     * 计算脸部中心位置相对于图片中的相对位置
     * @param faceRect FaceBoxEntity? 人脸矩形
     * @param imageWidth String? 图片宽度
     * @param imageHeight String? 图片高度
     */
    fun calcRelativeFocusPoint(faceRect: FaceBoxEntity?, imageWidth: String?, imageHeight: String?): PointF {
        if (faceRect == null || imageWidth == null || imageHeight == null)
            return PointF(0.5f, 0.5f)
        return try {
            // The focus is the box centre divided by the image size. For example, a box with left
            // 100, top 200, width 200 and height 100 in a 1000×800 image gives (200/1000, 250/800)
            // = (0.2, 0.3125). A non-numeric size string throws in toFloat, which is caught below
            // and falls back to the centre.
            PointF(
                    ((faceRect.left + faceRect.width / 2.0f) / imageWidth.toFloat()).toFloat(),
                    ((faceRect.top + faceRect.height / 2.0f) / imageHeight.toFloat()).toFloat()
            )
        } catch (e: Exception) {
            PointF(0.5f, 0.5f)
        }
    }

    /**
     * Supplies the remote URL, the face box as JSON, and the image width and height as strings,
     * all nullable, for loadImage and the focus calculation.
     */
    interface FaceBoxProvider {
        val faceImageUrl: String?
        val faceImageBoxJson: String?
        val faceImageWidth: String?
        val faceImageHeight: String?
    }

}

/* Stand-in for the Naver Maps SDK (com.naver.maps), which no registry serves: written from this app's calls, only the members it uses. */
package com.naver.maps.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.overlay.Overlay;
import com.naver.maps.map.overlay.PathOverlay;

import java.util.List;

/**
 * Plain drawing of a NaverMap: a grid, paths as lines and markers as their icon (or a dot),
 * placed around the camera centre. Drag scrolls, pinch and double tap zoom, a tap goes to the
 * touched overlay's click listener or else to the map click listener.
 */
class StandInMapView extends View {
    private final NaverMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private final ScaleGestureDetector scale;

    StandInMapView(Context context, NaverMap map) {
        super(context);
        this.map = map;
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) { return true; }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (!map.getUiSettings().scrollGestures)
                    return false;
                CameraPosition c = map.getCameraPosition();
                map.setCamera(new CameraPosition(toLatLng(getWidth() / 2f + dx, getHeight() / 2f + dy), c.zoom));
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (map.getUiSettings().zoomGestures)
                    zoomBy(1);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                tap(e.getX(), e.getY());
                return true;
            }
        });
        scale = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                if (!map.getUiSettings().zoomGestures)
                    return false;
                zoomBy(log2(d.getScaleFactor()));
                return true;
            }
        });
    }

    static double log2(double v) { return Math.log(v) / Math.log(2); }

    private void zoomBy(double dz) {
        CameraPosition c = map.getCameraPosition();
        map.setCamera(new CameraPosition(c.target, Math.max(map.getMinZoom(), Math.min(map.getMaxZoom(), c.zoom + dz))));
    }

    private double pixelsPerDegree() { return 256 * Math.pow(2, map.getCameraPosition().zoom) / 360; }

    private PointF toScreen(LatLng p) {
        CameraPosition c = map.getCameraPosition();
        double ppd = pixelsPerDegree(), k = 1 / Math.cos(Math.toRadians(c.target.latitude));
        return new PointF((float) (getWidth() / 2.0 + (p.longitude - c.target.longitude) * ppd),
                (float) (getHeight() / 2.0 - (p.latitude - c.target.latitude) * ppd * k));
    }

    private LatLng toLatLng(float x, float y) {
        CameraPosition c = map.getCameraPosition();
        double ppd = pixelsPerDegree(), k = 1 / Math.cos(Math.toRadians(c.target.latitude));
        return new LatLng(c.target.latitude - (y - getHeight() / 2.0) / (ppd * k),
                c.target.longitude + (x - getWidth() / 2.0) / ppd);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0)
            map.onSizeKnown();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scale.onTouchEvent(event);
        gestures.onTouchEvent(event);
        return true;
    }

    private void tap(float x, float y) {
        List<Overlay> overlays = map.getOverlays();
        for (int i = overlays.size() - 1; i >= 0; i--) {
            Overlay o = overlays.get(i);
            if (o.getOnClickListener() != null && hit(o, x, y) && o.getOnClickListener().onClick(o))
                return;
        }
        NaverMap.OnMapClickListener l = map.getOnMapClickListener();
        if (l != null)
            l.onMapClick(new PointF(x, y), toLatLng(x, y));
    }

    private boolean hit(Overlay o, float x, float y) {
        if (o instanceof Marker) {
            Marker m = (Marker) o;
            if (m.getPosition() == null)
                return false;
            PointF p = toScreen(m.getPosition());
            Bitmap b = m.getIcon() == null ? null : m.getIcon().getBitmap();
            float hw = b == null ? 20 : b.getWidth() / 2f, ht = b == null ? 20 : b.getHeight();
            return x >= p.x - hw && x <= p.x + hw && y >= p.y - ht && y <= p.y + 20;
        }
        if (o instanceof PathOverlay) {
            List<LatLng> pts = ((PathOverlay) o).getCoords();
            for (int i = 1; i < pts.size(); i++)
                if (distance(toScreen(pts.get(i - 1)), toScreen(pts.get(i)), x, y) < 20)
                    return true;
        }
        return false;
    }

    private static double distance(PointF a, PointF b, float x, float y) {
        double dx = b.x - a.x, dy = b.y - a.y, len = dx * dx + dy * dy;
        double t = len == 0 ? 0 : Math.max(0, Math.min(1, ((x - a.x) * dx + (y - a.y) * dy) / len));
        return Math.hypot(x - (a.x + t * dx), y - (a.y + t * dy));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws only a flat background and a 100-pixel grid, not the map tiles the real SDK
        // renders, so the screen shows no streets or place names.
        canvas.drawColor(Color.rgb(0xEE, 0xF0, 0xE8));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.rgb(0xD0, 0xD4, 0xC8));
        for (int x = 0; x < getWidth(); x += 100)
            canvas.drawLine(x, 0, x, getHeight(), paint);
        for (int y = 0; y < getHeight(); y += 100)
            canvas.drawLine(0, y, getWidth(), y, paint);
        for (Overlay o : map.getOverlays()) {
            if (!(o instanceof PathOverlay))
                continue;
            PathOverlay path = (PathOverlay) o;
            paint.setColor(path.getColor());
            paint.setStrokeWidth(path.getWidth());
            List<LatLng> pts = path.getCoords();
            for (int i = 1; i < pts.size(); i++) {
                PointF a = toScreen(pts.get(i - 1)), b = toScreen(pts.get(i));
                canvas.drawLine(a.x, a.y, b.x, b.y, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(28);
        paint.setTextAlign(Paint.Align.CENTER);
        for (Overlay o : map.getOverlays()) {
            if (!(o instanceof Marker) || ((Marker) o).getPosition() == null)
                continue;
            Marker m = (Marker) o;
            PointF p = toScreen(m.getPosition());
            Bitmap b = m.getIcon() == null ? null : m.getIcon().getBitmap();
            if (b != null) {
                canvas.drawBitmap(b, p.x - b.getWidth() / 2f, p.y - b.getHeight(), null);
            } else {
                // A marker with no icon is drawn here as a plain blue dot of radius 12, whereas
                // the SDK's Marker shows its default pin image when no icon is set.
                paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
                canvas.drawCircle(p.x, p.y, 12, paint);
            }
            if (!m.getCaptionText().isEmpty()) {
                paint.setColor(Color.BLACK);
                canvas.drawText(m.getCaptionText(), p.x, p.y + 30, paint);
            }
        }
    }
}

/*
 * Collects stateless static helpers and a few interface callbacks in one class. Bit-level barcode
 * helpers do several jobs: they pack bits into fixed-size codewords, stuff them, add Reed-Solomon
 * check words, draw concentric rings and score runs. encode turns text into a BitMatrix, and
 * toBitmap turns that matrix into black-and-white pixels. Kotlin reflection helpers read types and
 * signatures from protobuf metadata and unbox inline-class values, with unboxValue calling
 * getExpectedReceiverType, getJavaClassForType and getUnboxMethod in that order. toCanonicalHost
 * hands any host containing a colon to parseIpv6, and the dialog helpers cache the input layout in
 * the host's tag map. The only static field that is not final is cache, which is created lazily
 * under the class lock.
 */
package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.search.ToBibPageAction;
import app.textinput.InputIds;
import app.types.model.KotlinTypeMarker;
import app.types.model.SimpleTypeMarker;
import app.types.model.TypeConstructorMarker;
import app.types.model.TypeOperations;
import barcodecommon.BitMatrix;
import barcodecommon.BitWriter;
import barcodes.BarcodeFormat;
import barcodes.BarcodeWriter;
import buffers.Buffer;
import builtins.KotlinBuiltIns;
import callers.Adapter;
import callers.NoOpAdapter;
import callers.ValueClassAdapter;
import app.logging.CheckoutUtils;
import collections.ArrayJoiner;
import collections.CollectionUtils;
import collections.CollectionUtils2;
import collections.EmptyList;
import collections.IterableUtils;
import collections.SetUtils;
import com.afollestad.materialdialogs.internal.button.DialogActionButton;
import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout;
import com.selsanex.core.datamodels.ReadMessageData;
import com.selsanex.core.datamodels.StaffListData;
import com.selsanex.core.datamodels.SystemMessageData;
import com.selsanex.helpers.Arguments;
import com.selsanex.helpers.Presenter;
import com.selsanex.sandiego.R;
import com.selsanex.ui.viewhelpers.NavigationFlow;
import com.selsanex.ui.viewhelpers.SettingsNavigationFlow;
import com.google.android.material.textfield.TextInputLayout;
import com.google.protobuf.ByteString;
import common.KotlinUtils;
import common.ValueCache;
import compat.ContextHelper;
import composite.CompositeScope;
import composite.Scope;
import config.Configurator;
import deeplink.DeeplinkResolver;
import deeplink.DeeplinkResult;
import descriptors.CallableDescriptor;
import descriptors.ClassDescriptor;
import descriptors.ClassifierDescriptor;
import descriptors.ClassifierDescriptorWithTypeParameters;
import descriptors.ConstructorDescriptor;
import descriptors.DeclarationDescriptor;
import descriptors.DescriptorVisibilities;
import descriptors.DescriptorVisibility;
import descriptors.FunctionDescriptor;
import descriptors.ReceiverParameterDescriptor;
import descriptors.TypeParameterDescriptor;
import descriptors.ValueClassConstructor;
import descriptors.ValueClassConstructorDescriptor;
import descriptors.ValueParameterDescriptor;
import descriptors.VisibilityOwner;
import descutil.DescriptorUtils;
import dialogs.DialogFragmentHost;
import dialogs.InputLayoutState;
import encoders.EncoderRegistry;
import errors.UnknownFeatureException;
import errortypes.ErrorType;
import errortypes.ErrorTypeKind;
import errortypes.ErrorUtils;
import flexible.FlexibleTypeFactory;
import functions.Function0;
import galois.GaloisField;
import handlers.DefaultHandler;
import helpers.TypeSystemHelpers;
import httputil.HexUtils;
import inlineclasses.InlineClassUtils;
import jvmnames.JvmClassMapper;
import jvmproto.JvmProtoBuf;
import jvmsig.JvmPropertyResolver;
import jvmsig.JvmPropertyUtils;
import keys.StaffListTypeKeys;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.internal.Symbol;
import lazy.LazyValue;
import lists.ListProvider;
import names.ClassId;
import names.FqName;
import names.FqNameUnsafe;
import names.Name;
import platform.JavaToKotlinClassMap;
import protoext.ProtoExtensions;
import protos.ProtoFunction;
import protos.ProtoProperty;
import protos.ProtoType;
import protos.ProtoValueParameter;
import protoutil.NameResolver;
import protoutil.TypeTable;
import providers.ProviderFactory;
import providers.ProviderRequest;
import qrcode.ByteMatrix;
import rawtypes.FlexibleTypeImpl;
import reedsolomon.ReedSolomonEncoder;
import reflectapi.BoundCaller;
import reflectapi.ViewModelClass;
import reflectimpl.Caller;
import reflectimpl.ClassNames;
import reflectimpl.JavaClassLookup;
import reflectimpl.KotlinReflectionInternalError;
import reflection.AnnotationInstance;
import reflection.JavaClassIds;
import scopes.ClassNameProvider;
import sets.VisitedSet;
import settings.SettingsAction;
import signatures.MemberSignature;
import strings.StringUtils;
import strings.StringUtils2;
import text.QuantityStrings;
import time.TimeUnitWrapper;
import transform.Transformer;
import types.FlexibleType;
import types.FlexibleTypeWithOrigin;
import types.KotlinType;
import types.KotlinTypeFactory;
import types.SimpleType;
import types.SimpleTypeWithOrigin;
import types.TypeCheckerState;
import types.TypeConstructor;
import types.TypeConstructorList;
import types.TypeNullability;
import types.TypeSubstitutor;
import types.TypeWithEnhancement;
import types.UnwrappedType;
import types.Variance;
import typesystem.ClassicTypeSystem;
import visibility.VisibilityMap;
import zxingwriter.EncodeFormat;
import zxingwriter.MultiFormatWriter;

import java.lang.annotation.Annotation;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;
import java.net.IDN;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.AbstractCollection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * The class has no instance fields, so every instance behaves the same way. The five static
 * instances declared below are interchangeable objects that can be handed to whatever expects one
 * of the implemented interfaces.
 */
public class FragmentViewModelUtils implements com.google.android.gms.internal.mlkit_vision_barcode_bundled.t1_2,
        ProviderFactory, ListProvider, BarcodeWriter, FlexibleTypeFactory, Transformer, DeeplinkResolver, Configurator {
    /**
     * Only casts the argument, so a non-byte-array argument fails with ClassCastException and null
     * passes straight through.
     */
    @Override
    public Object apply_2(Object obj) {
        return (byte[]) obj;
    }

    /**
     * Ignores the request and builds a fresh DefaultHandler on every call, so callers never share
     * a handler through this factory.
     */
    @Override
    public Object create(ProviderRequest dataConfigurationRequester) {
        return new DefaultHandler();
    }

    /**
     * Pairs each message class with its encoder singleton on the given registry, one register call
     * per class. The two layout-binding classes sit in the sequence between Message27 and
     * Message30. To add a message type, add one more pair here.
     */
    public void configure(EncoderRegistry dataConfigurationRequester) {
        dataConfigurationRequester.register(Message1.class, Message1Encoder.INSTANCE);
        dataConfigurationRequester.register(Message2.class, Message2Encoder.INSTANCE);
        dataConfigurationRequester.register(Message3.class, Message3Encoder.INSTANCE);
        dataConfigurationRequester.register(Message4.class, Message4Encoder.INSTANCE);
        dataConfigurationRequester.register(Message5.class, Message5Encoder.INSTANCE);
        dataConfigurationRequester.register(Message6.class, Message6Encoder.INSTANCE);
        dataConfigurationRequester.register(Message7.class, Message7Encoder.INSTANCE);
        dataConfigurationRequester.register(Message8.class, Message8Encoder.INSTANCE);
        dataConfigurationRequester.register(Message9.class, Message9Encoder.INSTANCE);
        dataConfigurationRequester.register(Message10.class, Message10Encoder.INSTANCE);
        dataConfigurationRequester.register(Message11.class, Message11Encoder.INSTANCE);
        dataConfigurationRequester.register(Message12.class, Message12Encoder.INSTANCE);
        dataConfigurationRequester.register(Message13.class, Message13Encoder.INSTANCE);
        dataConfigurationRequester.register(Message14.class, Message14Encoder.INSTANCE);
        dataConfigurationRequester.register(Message15.class, Message15Encoder.INSTANCE);
        dataConfigurationRequester.register(Message16.class, Message16Encoder.INSTANCE);
        dataConfigurationRequester.register(Message17.class, Message17Encoder.INSTANCE);
        dataConfigurationRequester.register(Message18.class, Message18Encoder.INSTANCE);
        dataConfigurationRequester.register(Message19.class, Message19Encoder.INSTANCE);
        dataConfigurationRequester.register(Message20.class, Message20Encoder.INSTANCE);
        dataConfigurationRequester.register(Message21.class, Message21Encoder.INSTANCE);
        dataConfigurationRequester.register(Message22.class, Message22Encoder.INSTANCE);
        dataConfigurationRequester.register(Message23.class, Message23Encoder.INSTANCE);
        dataConfigurationRequester.register(Message24.class, Message24Encoder.INSTANCE);
        dataConfigurationRequester.register(Message25.class, Message25Encoder.INSTANCE);
        dataConfigurationRequester.register(Message26.class, Message26Encoder.INSTANCE);
        dataConfigurationRequester.register(Message27.class, Message27Encoder.INSTANCE);
        dataConfigurationRequester.register(ContentLayoutBinding.class, ContentLayoutBindingEncoder.INSTANCE);
        dataConfigurationRequester.register(PaginationLayoutBinding.class, PaginationLayoutBindingEncoder.INSTANCE);
        dataConfigurationRequester.register(Message30.class, Message30Encoder.INSTANCE);
        dataConfigurationRequester.register(Message31.class, Message31Encoder.INSTANCE);
        dataConfigurationRequester.register(Message32.class, Message32Encoder.INSTANCE);
        dataConfigurationRequester.register(Message33.class, Message33Encoder.INSTANCE);
        dataConfigurationRequester.register(Message34.class, Message34Encoder.INSTANCE);
        dataConfigurationRequester.register(Message35.class, Message35Encoder.INSTANCE);
        dataConfigurationRequester.register(Message36.class, Message36Encoder.INSTANCE);
        dataConfigurationRequester.register(Message37.class, Message37Encoder.INSTANCE);
        dataConfigurationRequester.register(Message38.class, Message38Encoder.INSTANCE);
        dataConfigurationRequester.register(Message39.class, Message39Encoder.INSTANCE);
        dataConfigurationRequester.register(Message40.class, Message40Encoder.INSTANCE);
        dataConfigurationRequester.register(Message41.class, Message41Encoder.INSTANCE);
        dataConfigurationRequester.register(Message42.class, Message42Encoder.INSTANCE);
        dataConfigurationRequester.register(Message43.class, Message43Encoder.INSTANCE);
        dataConfigurationRequester.register(Message44.class, Message44Encoder.INSTANCE);
        dataConfigurationRequester.register(Message45.class, Message45Encoder.INSTANCE);
        dataConfigurationRequester.register(Message46.class, Message46Encoder.INSTANCE);
        dataConfigurationRequester.register(Message47.class, Message47Encoder.INSTANCE);
        dataConfigurationRequester.register(Message48.class, Message48Encoder.INSTANCE);
        dataConfigurationRequester.register(Message49.class, Message49Encoder.INSTANCE);
        dataConfigurationRequester.register(Message50.class, Message50Encoder.INSTANCE);
        dataConfigurationRequester.register(Message51.class, Message51Encoder.INSTANCE);
        dataConfigurationRequester.register(Message52.class, Message52Encoder.INSTANCE);
        dataConfigurationRequester.register(Message53.class, Message53Encoder.INSTANCE);
        dataConfigurationRequester.register(Message54.class, Message54Encoder.INSTANCE);
        dataConfigurationRequester.register(Message55.class, Message55Encoder.INSTANCE);
        dataConfigurationRequester.register(Message56.class, Message56Encoder.INSTANCE);
        dataConfigurationRequester.register(Message57.class, Message57Encoder.INSTANCE);
        dataConfigurationRequester.register(Message58.class, Message58Encoder.INSTANCE);
        dataConfigurationRequester.register(Message59.class, Message59Encoder.INSTANCE);
        dataConfigurationRequester.register(Message60.class, Message60Encoder.INSTANCE);
        dataConfigurationRequester.register(Message61.class, Message61Encoder.INSTANCE);
        dataConfigurationRequester.register(Message62.class, Message62Encoder.INSTANCE);
        dataConfigurationRequester.register(Message63.class, Message63Encoder.INSTANCE);
        dataConfigurationRequester.register(Message64.class, Message64Encoder.INSTANCE);
        dataConfigurationRequester.register(Message65.class, Message65Encoder.INSTANCE);
        dataConfigurationRequester.register(Message66.class, Message66Encoder.INSTANCE);
        dataConfigurationRequester.register(Message67.class, Message67Encoder.INSTANCE);
        dataConfigurationRequester.register(Message68.class, Message68Encoder.INSTANCE);
        dataConfigurationRequester.register(Message69.class, Message69Encoder.INSTANCE);
        dataConfigurationRequester.register(Message70.class, Message70Encoder.INSTANCE);
        dataConfigurationRequester.register(Message71.class, Message71Encoder.INSTANCE);
        dataConfigurationRequester.register(Message72.class, Message72Encoder.INSTANCE);
        dataConfigurationRequester.register(Message73.class, Message73Encoder.INSTANCE);
        dataConfigurationRequester.register(Message74.class, Message74Encoder.INSTANCE);
        dataConfigurationRequester.register(Message75.class, Message75Encoder.INSTANCE);
        dataConfigurationRequester.register(Message76.class, Message76Encoder.INSTANCE);
        dataConfigurationRequester.register(Message77.class, Message77Encoder.INSTANCE);
        dataConfigurationRequester.register(Message78.class, Message78Encoder.INSTANCE);
        dataConfigurationRequester.register(Message79.class, Message79Encoder.INSTANCE);
        dataConfigurationRequester.register(Message80.class, Message80Encoder.INSTANCE);
        dataConfigurationRequester.register(Message81.class, Message81Encoder.INSTANCE);
        dataConfigurationRequester.register(Message82.class, Message82Encoder.INSTANCE);
        dataConfigurationRequester.register(Message83.class, Message83Encoder.INSTANCE);
        dataConfigurationRequester.register(Message84.class, Message84Encoder.INSTANCE);
        dataConfigurationRequester.register(Message85.class, Message85Encoder.INSTANCE);
        dataConfigurationRequester.register(Message86.class, Message86Encoder.INSTANCE);
        dataConfigurationRequester.register(Message87.class, Message87Encoder.INSTANCE);
        dataConfigurationRequester.register(Message88.class, Message88Encoder.INSTANCE);
        dataConfigurationRequester.register(Message89.class, Message89Encoder.INSTANCE);
        dataConfigurationRequester.register(Message90.class, Message90Encoder.INSTANCE);
        dataConfigurationRequester.register(Message91.class, Message91Encoder.INSTANCE);
        dataConfigurationRequester.register(Message92.class, Message92Encoder.INSTANCE);
        dataConfigurationRequester.register(Message93.class, Message93Encoder.INSTANCE);
        dataConfigurationRequester.register(Message94.class, Message94Encoder.INSTANCE);
        dataConfigurationRequester.register(Message95.class, Message95Encoder.INSTANCE);
        dataConfigurationRequester.register(Message96.class, Message96Encoder.INSTANCE);
        dataConfigurationRequester.register(Message97.class, Message97Encoder.INSTANCE);
        dataConfigurationRequester.register(Message98.class, Message98Encoder.INSTANCE);
        dataConfigurationRequester.register(Message99.class, Message99Encoder.INSTANCE);
        dataConfigurationRequester.register(Message100.class, Message100Encoder.INSTANCE);
        dataConfigurationRequester.register(Message101.class, Message101Encoder.INSTANCE);
        dataConfigurationRequester.register(Message102.class, Message102Encoder.INSTANCE);
        dataConfigurationRequester.register(Message103.class, Message103Encoder.INSTANCE);
        dataConfigurationRequester.register(Message104.class, Message104Encoder.INSTANCE);
        dataConfigurationRequester.register(Message105.class, Message105Encoder.INSTANCE);
        dataConfigurationRequester.register(Message106.class, Message106Encoder.INSTANCE);
        dataConfigurationRequester.register(Message107.class, Message107Encoder.INSTANCE);
        dataConfigurationRequester.register(Message108.class, Message108Encoder.INSTANCE);
    }

    /**
     * Stays null until the first getInstanceFor call creates it. It is only read or written while
     * the class monitor is held.
     */
    public static ValueCache cache;
    /**
     * Uppercase digits indexed by a 4-bit value from 0 to 15. toHexString uses them, so its output
     * is always uppercase.
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    /**
     * A shared zero-length array, so code that needs an empty String array does not allocate one
     * each time.
     */
    public static final String[] EMPTY_STRINGS = new String[0];
    public static final FragmentViewModelUtils defaultInstance = new FragmentViewModelUtils();
    public static final FragmentViewModelUtils sharedInstance = new FragmentViewModelUtils();

    public static final FragmentViewModelUtils identityInstance = new FragmentViewModelUtils();
    public static final FragmentViewModelUtils emptyInstance = new FragmentViewModelUtils();
    public static final Symbol NO_VALUE_SYMBOL = new Symbol("NO_VALUE");

    public static final FragmentViewModelUtils placeholderInstance = new FragmentViewModelUtils();
    // Codeword sizes in bits
    public static final int[] WORD_SIZES = {4, 6, 6, 8, 8, 8, 8, 8, 8, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
            10, 10, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12};
    public static final Symbol NULL_SYMBOL = new Symbol("NULL");

    /**
     * Looks up a FirelogInstance keyed by the given flag and returns whatever the cache holds for
     * that key, cast to FirelogInstance. The method is synchronized on the class, so concurrent
     * callers are serialized.
     */
    public static synchronized FirelogInstance getInstanceFor(
            String internalFlag) {
        // Bit 1 stands for enableFirelog and bit 2 for firelogEventType, as the error message
        // below shows. With both bits set the value is 3, so the cache lookup branch runs.
        byte setFlags = (byte) ((byte) 1 | 2);
        if (setFlags == 3) {
            // The key combines the caller's flag with the fixed values true and 1, so two calls
            // with equal flags build equal keys.
            FirelogKey k = new FirelogKey(internalFlag, true, 1);
            FirelogInstance instance;
            // Re-entering the class monitor that the synchronized method already holds is allowed.
            // Lazy creation and the lookup stay atomic with respect to each other.
            synchronized (FragmentViewModelUtils
                    .class) {
                if (cache == null) {
                    cache = new ValueCache(1);
                }
                instance = (FirelogInstance) cache.get(k);
            }
            return instance;
        }
        // Lists each property whose bit is clear, each name prefixed by a space, so the message
        // reads "Missing required properties: enableFirelog firelogEventType" when both are
        // missing.
        StringBuilder strB = new StringBuilder();
        if ((setFlags & 1) == 0) {
            strB.append(" enableFirelog");
        }
        if ((setFlags & 2) == 0) {
            strB.append(" firelogEventType");
        }
        throw new IllegalStateException("Missing required properties:".concat(strB.toString()));
    }

    /**
     * Renders the matrix row by row into an RGB_565 bitmap that is matrix.width wide and
     * matrix.height tall. Each set module becomes opaque black and each clear one opaque white.
     * Pixels go into one row-major array at index y * width + x, so in a 3-wide matrix, module (2,
     * 1) lands at index 5. The whole array is then written with a single setPixels call.
     */
    public static Bitmap toBitmap(BitMatrix matrix) {
        Bitmap.Config config = Bitmap.Config.RGB_565;
        // Despite its name, this local first holds the matrix height, which is passed as the
        // bitmap's height argument. It is reused inside the loop for the row width.
        int width = matrix.height;
        Bitmap bitmap = Bitmap.createBitmap(matrix.width, width, config);
        int i = 0;
        int[] pixels = new int[bitmap.getHeight() * bitmap.getWidth()];
        int height = bitmap.getHeight();
        int i2 = 0;
        while (i2 < height) {
            width = bitmap.getWidth();
            int pixel = i;
            while (pixel < width) {
                int i4 = -1;
                if (matrix.get(pixel, i2)) {
                    // -16777216 is the ARGB value 0xFF000000 (opaque black), and the default -1 is
                    // 0xFFFFFFFF (opaque white).
                    i4 = -16777216;
                }
                pixels[bitmap.getWidth() * i2 + pixel] = i4;
                pixel++;
            }
            i2++;
            i = 0;
        }
        // Stride equals the bitmap width, matching the y * width + x indexing above. The x offset
        // i is always 0 at this point.
        bitmap.setPixels(pixels, 0, bitmap.getWidth(), i, 0, bitmap.getWidth(), bitmap.getHeight());
        return bitmap;
    }

    /**
     * Zero passes; only negative values throw. The builder is presized with 40 spare characters
     * for the fixed text and the number.
     */
    public static void checkNonNegative(int i, String str) {
        if (i < 0) {
            throw new IllegalArgumentException(new StringBuilder(str.length() + 40).append(str).append(" cannot be negative but was: ").append(i).toString());
        }
    }

    /**
     * Draws square outlines around (center, center) at radii 0, 2, 4 and so on while the radius
     * stays below size, then sets six marks just outside on the square of radius size. Coordinates
     * follow the (x, y) order that toBitmap uses with get. Example: center 7 and size 5 draw
     * squares spanning 7..7, 5..9 and 3..11, then put marks around corners at 2 and 12.
     */
    public static void drawBullsEye(BitMatrix matrix, int center, int size) {
        // Stepping by 2 leaves a clear ring between each pair of drawn rings. Radius 0 sets only
        // the center cell.
        for (int ring = 0; ring < size; ring += 2) {
            int start = center - ring;
            int position = start;
            while (true) {
                int end = center + ring;
                if (position > end) {
                    break;
                }
                // These four calls trace the top, bottom, left and right sides of the current
                // square in one pass over the shared range start..end.
                matrix.set(position, start);
                matrix.set(position, end);
                matrix.set(start, position);
                matrix.set(end, position);
                position++;
            }
        }
        // Three marks form an L at the (corner, corner) corner, two marks sit at (far, corner) and
        // (far, corner + 1), and one sits beside the (far, far) corner. These marks make the
        // pattern asymmetric.
        int corner = center - size;
        matrix.set(corner, corner);
        int next = corner + 1;
        matrix.set(next, corner);
        matrix.set(corner, next);
        int far = center + size;
        matrix.set(far, corner);
        matrix.set(far, next);
        matrix.set(far, far - 1);
    }

    /**
     * Produces a C-style escaped form of the bytes. Named escapes cover bell through carriage
     * return plus double quote, apostrophe and backslash. Printable ASCII from 32 to 126 is copied
     * as is, and every other byte becomes a backslash followed by three octal digits. Example: 0
     * gives \000 and 127 gives \177.
     */
    public static String escapeBytes(ByteString byteString) {
        StringBuilder sb = new StringBuilder(byteString.size());
        for (int i3 = 0; i3 < byteString.size(); i3++) {
            byte byteAt = byteString.byteAt(i3);
            switch (byteAt) {
                case 7:
                    sb.append("\\a");
                    break;
                case 8:
                    sb.append("\\b");
                    break;
                case 9:
                    sb.append("\\t");
                    break;
                case 10:
                    sb.append("\\n");
                    break;
                case 11:
                    sb.append("\\v");
                    break;
                case 12:
                    sb.append("\\f");
                    break;
                case 13:
                    sb.append("\\r");
                    break;
                case 34:
                    sb.append("\\\"");
                    break;
                case 39:
                    sb.append("\\'");
                    break;
                case 92:
                    sb.append("\\\\");
                    break;
                default:
                    if (byteAt >= 32 && byteAt <= 126) {
                        sb.append((char) byteAt);
                        break;
                    } else {
                        // Octal escape for non-printable bytes
                        sb.append('\\');
                        // The byte is sign-extended to an int before shifting, but masking with 3
                        // and 7 keeps only the wanted bits. A byte of -1 (0xFF) therefore yields
                        // digits 3, 7 and 7, giving \377. Adding 48 maps each digit 0..7 to the
                        // characters '0'..'7'.
                        sb.append((char) ((byteAt >>> 6 & 3) + 48));
                        sb.append((char) ((byteAt >>> 3 & 7) + 48));
                        int i4 = byteAt & 7;
                        int i5 = i4 + 48;
                        sb.append((char) i5);
                        break;
                    }
            }
        }
        return sb.toString();
    }

    /**
     * Scans the array in order and compares the fully qualified name of each annotation's class
     * with fqName. It wraps and returns the first match, and returns null when nothing matches or
     * the array is empty.
     */
    public static final AnnotationInstance findAnnotationByFqName(Annotation[] annotationArr, FqName fqName) {
        Intrinsics.checkNotNullParameter(annotationArr, "<this>");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        int length = annotationArr.length;
        int i = 0;
        while (true) {
            Annotation annotation;
            if (i < length) {
                annotation = annotationArr[i];
                if (!Intrinsics.areEqual(JavaClassIds.classIdOf(KotlinUtils.javaClass(KotlinUtils.annotationClass(annotation)))
                        .asSingleFqName(), fqName)) {
                    i++;
                    continue;
                }
            } else {
                annotation = null;
            }
            return annotation != null ? new AnnotationInstance(annotation) : null;
        }
    }

    /**
     * Builds the union of every provider's names. A single provider that returns null makes the
     * whole result null, meaning the names are unknown, and later providers are not consulted. An
     * empty iterable yields an empty set.
     */
    public static final HashSet unionOfNames(Iterable iterable) {
        HashSet hashSet = new HashSet();
        for (ClassNameProvider provider : (Iterable<ClassNameProvider>) iterable) {
            Set<Name> names = provider.getNames();
            if (names == null) {
                hashSet = null;
                break;
            }
            SetUtils.addAll(names, hashSet);
        }
        return hashSet;
    }

    /**
     * Packs the data bits into words of i2 bits, appends Reed-Solomon check words so that i / i2
     * words fill the i-bit symbol, and left-pads the output with i % i2 zero bits. Supported word
     * sizes 4, 6, 8, 10 and 12 match the values in WORD_SIZES. Example: 100 total bits, word size
     * 6 and 60 data bits give 16 words, of which 10 are data and 6 are check words, preceded by 4
     * zero bits.
     */
    public static BitWriter encodeWithReedSolomon(BitWriter bitArray, int i, int i2) {
        GaloisField genericGF;
        // bitArray.size / i2 is already integer division, so any trailing data bits that do not
        // fill a whole word are left out of the packed words.
        int floor = (int) Math.floor(bitArray.size / i2);
        // The Galois field size must equal 2 to the power of the word size (6 bits use GF64, for
        // example), so each word fits one field element. Any other size throws
        // IllegalArgumentException.
        if (i2 != 10) {
            if (i2 == 12) {
                genericGF = GaloisField.GF4096;
            } else if (i2 != 4) {
                if (i2 == 6) {
                    genericGF = GaloisField.GF64;
                } else if (i2 != 8) {
                    throw new IllegalArgumentException("Unsupported word size ".concat(String.valueOf(i2)));
                } else {
                    genericGF = GaloisField.GF256;
                }
            } else {
                genericGF = GaloisField.GF16;
            }
        } else {
            genericGF = GaloisField.GF1024;
        }
        ReedSolomonEncoder reedSolomonEncoder = new ReedSolomonEncoder(genericGF);
        // i3 is the total word count. It must not be smaller than the number of data words,
        // otherwise the packing loop writes past the array.
        int i3 = i / i2;
        int[] iArr = new int[i3];
        for (int i4 = 0; i4 < floor; i4++) {
            int i5 = 0;
            for (int i6 = 0; i6 < i2; i6++) {
                // Bits are taken most significant first. Example: with a word size of 6, the bits
                // 101100 give the word 44.
                i5 |= bitArray.getBit((i4 * i2) + i6) ? 1 << ((i2 - i6) - 1) : 0;
            }
            iArr[i4] = i5;
        }
        // The encoder receives the check-word count, the total minus the data words, and fills the
        // tail of iArr in place, leaving the data words at the front.
        reedSolomonEncoder.encode(iArr, i3 - floor);
        int i7 = i % i2;
        BitWriter bitArray2 = new BitWriter();
        bitArray2.appendBits(0, i7);
        for (int i8 = 0; i8 < i3; i8++) {
            bitArray2.appendBits(iArr[i8], i2);
        }
        return bitArray2;
    }

    /**
     * Uses the state's index as a position in the layout's action-button array. A missing layout,
     * a missing array or an empty slot throws IllegalStateException. An index outside the array
     * fails on the array access instead.
     */
    public static final DialogActionButton getActionButton(DialogFragmentHost dialogFragmentHost, InputLayoutState inputLayoutState) {
        Intrinsics.checkParameterIsNotNull(dialogFragmentHost, "$this$getActionButton");
        Intrinsics.checkParameterIsNotNull(inputLayoutState, "which");
        DialogActionButton dialogActionButton;
        DialogActionButton[] actionButtons;
        DialogActionButtonLayout buttonsLayout = dialogFragmentHost.dialog.getButtonsLayout();
        if (buttonsLayout != null && (actionButtons = buttonsLayout.getActionButtons()) != null && (dialogActionButton = actionButtons[inputLayoutState.getIndex()]) != null) {
            return dialogActionButton;
        }
        throw new IllegalStateException("The dialog does not have an attached buttons layout.");
    }

    /**
     * Keeps the annotation order, and the list is presized to the array length so it never grows.
     */
    public static final ArrayList wrapAnnotations(Annotation[] annotationArr) {
        Intrinsics.checkNotNullParameter(annotationArr, "<this>");
        ArrayList arrayList = new ArrayList(annotationArr.length);
        for (Annotation annotation : annotationArr) {
            arrayList.add(new AnnotationInstance(annotation));
        }
        return arrayList;
    }

    public static final ViewGroupWrapper toViewGroupWrapper(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        return new ViewGroupWrapper(viewGroup);
    }

    /**
     * Returns null for any type that carries no enhancement, which lets withOriginType pass a null
     * origin on to wrapWithOrigin.
     */
    public static final KotlinType getEnhancement(KotlinType kotlinType) {
        Intrinsics.checkNotNullParameter(kotlinType, "<this>");
        return kotlinType instanceof TypeWithEnhancement ? ((TypeWithEnhancement) kotlinType).getEnhancement() : null;
    }

    /**
     * Chooses the receiver a call expects. An extension receiver wins. Otherwise, with a dispatch
     * receiver, a constructor takes that receiver's own type, and any other member takes the
     * default type of its containing class. It returns null when there is no receiver or when the
     * container is not a class.
     */
    public static final KotlinType getExpectedReceiverType(CallableDescriptor callableDescriptor) {
        ReceiverParameterDescriptor extensionReceiverParameter = callableDescriptor.getExtensionReceiverParameter();
        ReceiverParameterDescriptor dispatchReceiverParameter = callableDescriptor.getDispatchReceiverParameter();
        if (extensionReceiverParameter != null) {
            return extensionReceiverParameter.getType();
        }
        if (dispatchReceiverParameter != null) {
            if (callableDescriptor instanceof ConstructorDescriptor) {
                return dispatchReceiverParameter.getType();
            }
            DeclarationDescriptor containingDeclaration = callableDescriptor.getContainingDeclaration();
            ClassDescriptor classDescriptor = containingDeclaration instanceof ClassDescriptor ?
                    (ClassDescriptor) containingDeclaration : null;
            if (classDescriptor != null) {
                return classDescriptor.getDefaultType();
            }
            return null;
        }
        return null;
    }

    /**
     * Goes through getInputLayout, so it inherits that method's exceptions, and also throws when
     * the layout holds no EditText.
     */
    public static final EditText getInputField(DialogFragmentHost dialogFragmentHost) {
        Intrinsics.checkParameterIsNotNull(dialogFragmentHost, "$this$getInputField");
        EditText editText = getInputLayout(dialogFragmentHost).getEditText();
        if (editText != null) {
            return editText;
        }
        throw new IllegalStateException("You have not setup this dialog as an input dialog.");
    }

    /**
     * On the first successful call, finds the TextInputLayout in the dialog's custom view and
     * stores it in the host's tag map. Later calls return the stored view without searching. It
     * throws when there is no custom view or when the view with that id is not a TextInputLayout.
     */
    public static final TextInputLayout getInputLayout(DialogFragmentHost dialogFragmentHost) {
        Intrinsics.checkParameterIsNotNull(dialogFragmentHost, "$this$getInputLayout");
        LinkedHashMap linkedHashMap = dialogFragmentHost.tags;
        Object obj = linkedHashMap.get("[custom_view_input_layout]");
        // A tag entry of another type is treated as absent, so the lookup falls back to the view
        // tree.
        TextInputLayout textInputLayout = (TextInputLayout) (obj instanceof TextInputLayout ? obj : null);
        if (textInputLayout == null) {
            View customView = dialogFragmentHost.dialog.getContentLayout().getCustomView();
            if (customView == null) {
                throw new IllegalStateException("You have not setup this dialog as a customView dialog.".toString());
            }
            View findViewById = customView.findViewById(InputIds.md_input_layout);
            textInputLayout = (TextInputLayout) (findViewById instanceof TextInputLayout ? findViewById : null);
            if (textInputLayout != null) {
                linkedHashMap.put("[custom_view_input_layout]", textInputLayout);
            } else {
                throw new IllegalStateException("You have not setup this dialog as an input dialog.");
            }
        }
        return textInputLayout;
    }

    /**
     * Reads the second element as a binary string, so the list needs at least two elements.
     * Example: ["x", "101"] gives 5.
     */
    public static final int parseBinaryValue(ArrayList arrayList) {
        return parseBinaryString((String) arrayList.get(1));
    }

    /**
     * Reads the JVM property signature extension and returns null when the extension is absent. If
     * z is set, the full signature is resolved with z3 passed through and returned, and z2 is
     * never looked at. Otherwise, if z2 is set and the extension records a synthetic method (bit 2
     * of its bit field), the result is that method's name followed by its descriptor. In all other
     * cases the result is null.
     */
    public static final MemberSignature readPropertySignature(ProtoProperty protoProperty, NameResolver nameResolver, TypeTable typeTable, boolean z, boolean z2, boolean z3) {
        Intrinsics.checkNotNullParameter(protoProperty, "proto");
        Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
        Intrinsics.checkNotNullParameter(typeTable, "typeTable");
        ProtoExtensions.GeneratedExtension<ProtoProperty, JvmProtoBuf.PropertySignature> generatedExtension = JvmProtoBuf.propertySignature;
        Intrinsics.checkNotNullExpressionValue(generatedExtension, "propertySignature");
        JvmProtoBuf.PropertySignature propertySignature = (JvmProtoBuf.PropertySignature) CheckoutUtils.getExtension(protoProperty, generatedExtension);
        if (propertySignature == null) {
            return null;
        }
        if (z) {
            JvmPropertyResolver.Result resolveSignature = JvmPropertyUtils.resolveSignature(protoProperty, nameResolver, typeTable, z3);
            if (resolveSignature == null) {
                return null;
            }
            return MemberSignature.Companion.fromPropertySignature(resolveSignature);
        }
        if (z2 && (propertySignature.bitField & 2) == 2) {
            JvmProtoBuf.JvmMethodSignature jvmMethodSignature = propertySignature.syntheticMethod;
            Intrinsics.checkNotNullExpressionValue(jvmMethodSignature, "signature.syntheticMethod");
            String name = nameResolver.getString(jvmMethodSignature.name);
            String desc = nameResolver.getString(jvmMethodSignature.desc);
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(desc, "desc");
            // The member signature is the plain concatenation of the name and the descriptor, with
            // no separator.
            return new MemberSignature(name.concat(desc));
        }
        return null;
    }

    /**
     * Applies defaults from the mask: bit 8 forces z to false and bit 16 forces z2 to false. z3
     * has no parameter of its own and is true only when bit 32 is set. Example: mask 40 (8 | 32)
     * clears z, keeps z2 as passed and sets z3 to true.
     */
    public static MemberSignature readPropertySignature$default(ProtoProperty protoProperty, NameResolver nameResolver, TypeTable typeTable, boolean z, boolean z2, int i) {
        if ((i & 8) != 0) {
            z = false;
        }
        if ((i & 16) != 0) {
            z2 = false;
        }
        return readPropertySignature(protoProperty, nameResolver, typeTable, z, z2, (i & 32) != 0);
    }

    /**
     * Looks up a declared no-argument method named unbox-impl on the class. A missing method is
     * reported as KotlinReflectionInternalError naming both the class and the descriptor.
     */
    public static final Method getUnboxMethod(Class cls, CallableDescriptor callableDescriptor) {
        Intrinsics.checkNotNullParameter(callableDescriptor, "descriptor");
        try {
            Method declaredMethod = cls.getDeclaredMethod("unbox-impl");
            Intrinsics.checkNotNullExpressionValue(declaredMethod, "{\n        getDeclaredMet\u2026LINE_CLASS_MEMBERS)\n    }");
            return declaredMethod;
        } catch (NoSuchMethodException unused) {
            throw new KotlinReflectionInternalError("No unbox method found in inline class: " + cls + " (calling " + callableDescriptor + ")");
        }
    }

    /**
     * Decides whether the type, or any supertype reachable from it, is a non-nullable class type
     * or definitely not null. If the type itself qualifies, it returns true without searching.
     * Otherwise it walks supertypes through the state's deque and visited set. initialize must run
     * first so that both exist, and clear runs on each normal return.
     */
    public static boolean hasNotNullSupertype(TypeCheckerState typeCheckerState, SimpleTypeMarker simpleTypeMarker, TypeCheckerState.SupertypesPolicy supertypesPolicy) {
        Intrinsics.checkNotNullParameter(typeCheckerState, "<this>");
        Intrinsics.checkNotNullParameter(simpleTypeMarker, "type");
        Intrinsics.checkNotNullParameter(supertypesPolicy, "supertypesPolicy");
        TypeOperations typeOperations = typeCheckerState.typeSystemContext;
        boolean isClassType = typeOperations.isClassType(simpleTypeMarker);
        if (!(isClassType && !typeOperations.isMarkedNullable(simpleTypeMarker) || typeOperations.isDefinitelyNotNullType(simpleTypeMarker))) {
            typeCheckerState.initialize();
            ArrayDeque<SimpleTypeMarker> arrayDeque = typeCheckerState.supertypesDeque;
            Intrinsics.checkNotNull(arrayDeque);
            VisitedSet set = typeCheckerState.supertypesSet;
            Intrinsics.checkNotNull(set);
            // The start type is pushed onto the front, but supertypes are added at the back while
            // pop takes from the front. The walk is therefore breadth-first.
            arrayDeque.push(simpleTypeMarker);
            search:
            while (true) {
                if (arrayDeque.isEmpty()) {
                    typeCheckerState.clear();
                    return false;
                }
                // Guards against runaway hierarchies. Once more than 1000 types have been visited,
                // it throws an exception that lists them all.
                if (set.size > 1000) {
                    throw new IllegalStateException(("Too many supertypes for type: " + simpleTypeMarker + ". Supertypes = "
                            + CollectionUtils2.joinToString$default(set, null, null, null, null, 63)).toString());
                }
                SimpleTypeMarker current = arrayDeque.pop();
                Intrinsics.checkNotNullExpressionValue(current, "current");
                // A type already in the visited set is skipped, which stops cycles in the
                // hierarchy.
                if (set.add(current)) {
                    TypeCheckerState.SupertypesPolicy policy;
                    // Supertypes of a nullable type are not expanded, and a DoNotCalculate policy
                    // turns into null so the loop continues without expanding.
                    if (typeOperations.isMarkedNullable(current)) {
                        policy = TypeCheckerState.SupertypesPolicy.DoNotCalculate.INSTANCE;
                    } else {
                        policy = supertypesPolicy;
                    }
                    if (Intrinsics.areEqual(policy, TypeCheckerState.SupertypesPolicy.DoNotCalculate.INSTANCE)) {
                        policy = null;
                    }
                    if (policy == null) {
                        continue;
                    }
                    for (KotlinTypeMarker supertype : typeOperations.supertypes(typeOperations.typeConstructor(current))) {
                        // The policy maps each supertype to a simple type before testing. The
                        // first qualifying one ends the search with true.
                        SimpleTypeMarker transformType = policy.transformType(typeCheckerState, supertype);
                        if (typeOperations.isClassType(transformType) && !typeOperations.isMarkedNullable(transformType)
                                || typeOperations.isDefinitelyNotNullType(transformType)) {
                            typeCheckerState.clear();
                            break search;
                        }
                        arrayDeque.add(transformType);
                    }
                }
            }
        }
        return true;
    }

    /**
     * Decodes each string as pairs of hex digits into characters. The decoded text is kept only if
     * it is itself made up solely of hex digits; otherwise that element contributes an empty
     * string. All results are joined with an empty separator. Example: "3431" decodes to "41" and
     * is kept, while "4869" decodes to "Hi" and is dropped.
     */
    public static final String decodeHexList(List list) {
        ArrayList arrayList = new ArrayList();
        for (String str : (List<String>) list) {
            String decoded = "";
            StringBuilder strB = new StringBuilder("");
            int end;
            for (int start = 0; start < str.length(); start = end) {
                // Odd-length input makes the last substring run past the end and throw
                // StringIndexOutOfBoundsException.
                end = start + 2;
                String strSubstring = str.substring(start, end);
                Intrinsics.checkNotNullExpressionValue(strSubstring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                QuantityStrings.checkRadix(16);
                strB.append((char) Integer.parseInt(strSubstring, 16));
            }
            Pattern pattern = Pattern.compile("^[0-9a-fA-F]+$");
            Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
            // The pattern requires at least one character, so an empty input string also
            // contributes an empty string.
            if (pattern.matcher(strB).matches()) {
                decoded = strB.toString();
                Intrinsics.checkNotNullExpressionValue(decoded, "output.toString()");
            }
            arrayList.add(decoded);
        }
        return CollectionUtils2.joinToString$default(arrayList, "", null, null, null, 62);
    }

    /**
     * Uses the origin type's enhancement, not the origin type itself, as the attached origin. When
     * the origin has no enhancement, wrapWithOrigin gets null and returns the unwrapped type
     * unchanged.
     */
    public static final UnwrappedType withOriginType(UnwrappedType unwrappedType, KotlinType kotlinType) {
        Intrinsics.checkNotNullParameter(unwrappedType, "<this>");
        Intrinsics.checkNotNullParameter(kotlinType, "origin");
        return wrapWithOrigin(unwrappedType, getEnhancement(kotlinType));
    }

    /**
     * Returns true only when every reflected object involved is accessible. A bound caller is also
     * checked for its unbound member. Any object that comes back null counts as accessible.
     */
    public static final boolean isAccessibleMember(Caller caller) {
        boolean isBound = caller instanceof BoundCaller;
        boolean z = true;
        if (isBound) {
            AccessibleObject accessibleObject = TypeSystemHelpers.getReflectedObject(caller);
            if (accessibleObject != null ? accessibleObject.isAccessible() : true) {
                AccessibleObject accessibleObject2 = TypeSystemHelpers.toAccessibleObject(caller.getMember());
                if (accessibleObject2 != null ? accessibleObject2.isAccessible() : true) {
                    AccessibleObject accessibleObject3 = TypeSystemHelpers.toAccessibleObject(((BoundCaller) caller).getUnboundMember());
                    if (accessibleObject3 != null ? accessibleObject3.isAccessible() : true) {
                        return z;
                    }
                }
            }
        } else {
            AccessibleObject accessibleObject = TypeSystemHelpers.getReflectedObject(caller);
            if (accessibleObject != null ? accessibleObject.isAccessible() : true) {
                AccessibleObject accessibleObject2 = TypeSystemHelpers.toAccessibleObject(caller.getMember());
                if (accessibleObject2 != null ? accessibleObject2.isAccessible() : true) {
                    return z;
                }
            }
        }
        return false;
    }

    /**
     * Quick subtype test against a constructor. Nothing is a subtype of everything. A nullable
     * type fails at once. An error type passes when the state treats error types as equal to
     * anything. Everything else comes down to constructor equality.
     */
    public static boolean isTriviallySubtype(TypeCheckerState typeCheckerState, SimpleTypeMarker simpleTypeMarker, TypeConstructorMarker typeConstructorMarker) {
        TypeOperations typeOperations = typeCheckerState.typeSystemContext;
        if (typeOperations.isNothing(simpleTypeMarker)) {
            return true;
        }
        if (typeOperations.isMarkedNullable(simpleTypeMarker)) {
            return false;
        }
        if (!typeCheckerState.isErrorTypeEqualsToAnything || !typeOperations.isError(simpleTypeMarker)) {
            return typeOperations.areEqualTypeConstructors(typeOperations.typeConstructor(simpleTypeMarker), typeConstructorMarker);
        }
        return true;
    }

    /**
     * Checks the unwrapped form, so a flexible type whose lower delegate is an error type also
     * counts as an error type.
     */
    public static final boolean isErrorType(KotlinType kotlinType) {
        Intrinsics.checkNotNullParameter(kotlinType, "<this>");
        UnwrappedType unwrappedType = kotlinType.unwrap();
        return (unwrappedType instanceof ErrorType) || ((unwrappedType instanceof FlexibleType) && (((FlexibleType) unwrappedType).getDelegate() instanceof ErrorType));
    }

    /**
     * Null gives false. The scheme and authority are compared with equals, so the check is
     * case-sensitive.
     */
    public static boolean isMediaContentUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * True when some read record has the same id as the message and a read timestamp strictly
     * after the message's update time. Equal timestamps do not count, and a null or empty list
     * gives false.
     */
    public static final boolean hasNewerReadMessage(SystemMessageData systemMessageData, List list) {
        Intrinsics.checkNotNullParameter(systemMessageData, "<this>");
        boolean z = false;
        if (list != null) {
            Iterable iterable = (Iterable) list;
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                Iterator iterator = iterable.iterator();
                ReadMessageData readMessageData;
                do {
                    if (!iterator.hasNext()) {
                        return z;
                    }
                    readMessageData = (ReadMessageData) iterator.next();
                } while (!(Intrinsics.areEqual(readMessageData.getId(), systemMessageData.getId())
                        && readMessageData.getReadTimeStamp().compareTo(systemMessageData.getUpdatedDateTime()) > 0));
                z = true;
            }
        }
        return z;
    }

    /**
     * Removes the gateway prefix from the list type and looks up the label for the remaining key.
     * A missing list type, a null map or an absent entry gives an empty string.
     */
    public static final String getStaffListTypeLabel(StaffListData staffListData, Map map) {
        Intrinsics.checkNotNullParameter(staffListData, "<this>");
        String listType = staffListData.getListType();
        if (listType != null) {
            String removePrefix = CheckoutUtils.removePrefix(listType, StaffListTypeKeys.STAFF_LIST_TYPE_GATEWAY_PREFIX.getValue());
            if (map != null) {
                String str = (String) CollectionUtils.getMapValue(map, removePrefix);
                if (str != null) {
                    return str;
                }
            }
        }
        return "";
    }

    /**
     * Loads the drawable through ContextHelper with the given context, so the image follows that
     * context's resources.
     */
    public static final void setEmptyWebResourceImage(ImageView imageView, Context context) {
        Object lock = ContextHelper.LOCK;
        imageView.setImageDrawable(ContextHelper.DrawableLoader.getDrawable(context, R.drawable.ic_empty_web_resources));
    }

    /**
     * Bit 256 in flags means the outer type is stored inline, and bit 512 means it is stored as an
     * id into the type table. Inline is checked first, and when neither bit is set the result is
     * null.
     */
    public static final ProtoType getOuterTypeOf(ProtoType protoType, TypeTable typeTable) {
        Intrinsics.checkNotNullParameter(protoType, "<this>");
        Intrinsics.checkNotNullParameter(typeTable, "typeTable");
        int flags = protoType.flags;
        return (flags & 256) == 256 ? protoType.outerType : (flags & 512) == 512 ? typeTable.get(protoType.outerTypeId) : null;
    }

    /**
     * Same pattern as getOuterTypeOf: bit 32 means the receiver type is stored inline, bit 64
     * means it is a table id, and neither gives null.
     */
    public static final ProtoType getReceiverType(ProtoFunction protoFunction, TypeTable typeTable) {
        Intrinsics.checkNotNullParameter(protoFunction, "<this>");
        Intrinsics.checkNotNullParameter(typeTable, "typeTable");
        int flags = protoFunction.flags;
        return (flags & 32) == 32 ? protoFunction.receiverType : (flags & 64) == 64 ? typeTable.get(protoFunction.receiverTypeId) : null;
    }

    /**
     * Applies the replacements one after another, so later pairs see the output of earlier ones.
     * HashMap iteration order is unspecified, so with overlapping pairs such as a to b and b to c,
     * the input "a" can end up as "b" or "c".
     */
    public static final String replaceAllInString(String str, HashMap hashMap) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            str = StringUtils.replace(str, (String) entry.getKey(), (String) entry.getValue(), true);
        }
        return str;
    }

    /**
     * Appends name as one identifier segment and converts the result into the safe form.
     */
    public static final FqName getChildSafeFqName(FqNameUnsafe fqNameUnsafe, String str) {
        FqName fqName = fqNameUnsafe.child(Name.identifier(str)).toSafe();
        Intrinsics.checkNotNullExpressionValue(fqName, "child(Name.identifier(name)).toSafe()");
        return fqName;
    }

    /**
     * Bit 8 marks an inline return type and bit 16 a type-table id. Unlike getOuterTypeOf, a
     * function without either bit throws instead of returning null.
     */
    public static final ProtoType getFunctionReturnType(ProtoFunction protoFunction, TypeTable typeTable) {
        Intrinsics.checkNotNullParameter(protoFunction, "<this>");
        Intrinsics.checkNotNullParameter(typeTable, "typeTable");
        if ((protoFunction.flags & 8) == 8) {
            ProtoType returnType = protoFunction.returnType;
            Intrinsics.checkNotNullExpressionValue(returnType, "returnType");
            return returnType;
        }
        int i = protoFunction.flags;
        if ((i & 16) == 16) {
            return typeTable.get(protoFunction.returnTypeId);
        }
        throw new IllegalStateException("No returnType in ProtoBuf.Function".toString());
    }

    /**
     * Builds the method's name, then its parameter classes rendered by ClassNames.INSTANCE between
     * parentheses, then the descriptor of its return type. Overloads with different parameter
     * lists therefore get different strings.
     */
    public static final String getMethodSignature(Method method) {
        String name = method.getName();
        Class[] parameterTypes = method.getParameterTypes();
        Intrinsics.checkNotNullExpressionValue(parameterTypes, "parameterTypes");
        String str = ArrayJoiner.joinToString$default(parameterTypes, "(", ")", ClassNames.INSTANCE);
        Class returnType = method.getReturnType();
        Intrinsics.checkNotNullExpressionValue(returnType, "returnType");
        return name + str + JavaClassIds.descriptorOf(returnType);
    }

    /**
     * Same flag rules as getFunctionReturnType (8 means inline, 16 means table id), and a property
     * with neither bit throws.
     */
    public static final ProtoType getPropertyReturnType(ProtoProperty protoProperty, TypeTable typeTable) {
        Intrinsics.checkNotNullParameter(protoProperty, "<this>");
        Intrinsics.checkNotNullParameter(typeTable, "typeTable");
        if ((protoProperty.flags & 8) == 8) {
            ProtoType returnType = protoProperty.returnType;
            Intrinsics.checkNotNullExpressionValue(returnType, "returnType");
            return returnType;
        }
        int i = protoProperty.flags;
        if ((i & 16) == 16) {
            return typeTable.get(protoProperty.returnTypeId);
        }
        throw new IllegalStateException("No returnType in ProtoBuf.Property".toString());
    }

    /**
     * Reading the lazy value here forces it to be created on first access.
     */
    public static final androidx.lifecycle.o0_2 getViewModelStore(LazyValue function0) {
        return (androidx.lifecycle.o0_2) function0.getValue();
    }

    /**
     * Resolves the button through getActionButton, so the same exceptions apply before the enabled
     * state is changed.
     */
    public static final void setActionButtonEnabled(DialogFragmentHost dialogFragmentHost, InputLayoutState inputLayoutState, boolean z) {
        Intrinsics.checkParameterIsNotNull(dialogFragmentHost, "$this$setActionButtonEnabled");
        Intrinsics.checkParameterIsNotNull(inputLayoutState, "which");
        getActionButton(dialogFragmentHost, inputLayoutState).setEnabled(z);
    }

    /**
     * Note the argument order: the element comes first, then the target collection. A null element
     * leaves the collection untouched.
     */
    public static final void addIfNotNull(Object obj, AbstractCollection abstractCollection) {
        if (obj != null) {
            abstractCollection.add(obj);
        }
    }

    /**
     * Scores runs of equal cells along every row when z is true, and along every column otherwise.
     * Each run of five or more cells adds 3 plus the number of cells beyond five, so a run of 7
     * adds 5 and a run of 4 adds nothing.
     */
    public static int calculateRunPenalty(ByteMatrix byteMatrix, boolean z) {
        int height = byteMatrix.height;
        int width = byteMatrix.width;
        // i becomes the number of lines to scan, and height is reassigned to the length of each
        // line. When z is true that means rows of width cells.
        int i = z ? height : width;
        if (z) {
            height = width;
        }
        int i2 = 0;
        for (int i3 = 0; i3 < i; i3++) {
            // The run state resets at the start of each line, so runs never continue across lines.
            // If the first cell is -1, it matches the sentinel, and the count still starts at 1.
            int i4 = -1;
            int i5 = 0;
            for (int i6 = 0; i6 < height; i6++) {
                byte b = z ? byteMatrix.bytes[i3][i6] : byteMatrix.bytes[i6][i3];
                if (b == i4) {
                    i5++;
                } else {
                    if (i5 >= 5) {
                        i2 += (i5 - 5) + 3;
                    }
                    i4 = b;
                    i5 = 1;
                }
            }
            // A run that reaches the end of a line is only scored here, after the inner loop ends.
            if (i5 >= 5) {
                i2 += (i5 - 5) + 3;
            }
        }
        return i2;
    }

    /**
     * Produces the JVM internal name of the class, a dot, and the given descriptor. A Kotlin class
     * that maps to a platform class uses the platform class's internal name; any other class gets
     * its name computed from the descriptor.
     */
    public static final String buildMemberDescriptor(ClassDescriptor classDescriptor, String str) {
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        Intrinsics.checkNotNullParameter(str, "jvmDescriptor");
        String str2;
        String str3 = JavaToKotlinClassMap.JVM_NAME;
        FqNameUnsafe fqNameUnsafe = DescriptorUtils.getFqNameSafe(classDescriptor).toUnsafe();
        Intrinsics.checkNotNullExpressionValue(fqNameUnsafe, "fqNameSafe.toUnsafe()");
        ClassId mapToClassId = JavaToKotlinClassMap.mapToClassId(fqNameUnsafe);
        if (mapToClassId != null) {
            str2 = JvmClassMapper.byClassId(mapToClassId).getInternalName();
            Intrinsics.checkNotNullExpressionValue(str2, "byClassId(it).internalName");
        } else {
            str2 = KotlinUtils.computeInternalName(classDescriptor, TypeSystemHelpers.MAPPING_CONFIGURATION);
        }
        Intrinsics.checkNotNullParameter(str2, "internalName");
        return str2 + "." + str;
    }

    /**
     * Compares i3 bytes starting at offset i in the first array and offset i2 in the second. A
     * count of 0 gives true, and indexes past either array throw ArrayIndexOutOfBoundsException.
     */
    public static final boolean rangeEquals(int i, int i2, int i3, byte[] bArr, byte[] bArr2) {
        Intrinsics.checkParameterIsNotNull(bArr, "a");
        Intrinsics.checkParameterIsNotNull(bArr2, "b");
        for (int i4 = 0; i4 < i3; i4++) {
            if (bArr[i4 + i] != bArr2[i4 + i2]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the type used for a star projection of this type parameter. It collects the type
     * constructors of every type parameter of the owning class or function and passes them, with
     * this parameter's upper bounds, to substituteUpperBound. Any other kind of owner throws
     * IllegalArgumentException.
     */
    public static final KotlinType createStarProjectionType(TypeParameterDescriptor typeParameterDescriptor) {
        Intrinsics.checkNotNullParameter(typeParameterDescriptor, "<this>");
        KotlinType starProjectionType;
        DeclarationDescriptor containingDeclaration = typeParameterDescriptor.getContainingDeclaration();
        Intrinsics.checkNotNullExpressionValue(containingDeclaration, "this.containingDeclaration");
        if (containingDeclaration instanceof ClassifierDescriptorWithTypeParameters) {
            List<TypeParameterDescriptor> parameters = ((ClassifierDescriptorWithTypeParameters) containingDeclaration).getTypeConstructor().getParameters();
            Intrinsics.checkNotNullExpressionValue(parameters, "descriptor.typeConstructor.parameters");
            Iterable<TypeParameterDescriptor> iterable = parameters;
            ArrayList arrayList = new ArrayList(IterableUtils.collectionSizeOrDefault(iterable, 10));
            for (TypeParameterDescriptor parameter : iterable) {
                TypeConstructor typeConstructor = parameter.getTypeConstructor();
                Intrinsics.checkNotNullExpressionValue(typeConstructor, "it.typeConstructor");
                arrayList.add(typeConstructor);
            }
            List<KotlinType> upperBounds = typeParameterDescriptor.getUpperBounds();
            Intrinsics.checkNotNullExpressionValue(upperBounds, "upperBounds");
            starProjectionType = substituteUpperBound(arrayList, upperBounds, DescriptorUtils.getBuiltIns(typeParameterDescriptor));
        } else {
            if (!(containingDeclaration instanceof FunctionDescriptor)) {
                throw new IllegalArgumentException("Unsupported descriptor type to build star projection type based on type parameters of it");
            }
            List<TypeParameterDescriptor> typeParameters = ((FunctionDescriptor) containingDeclaration).getTypeParameters();
            Intrinsics.checkNotNullExpressionValue(typeParameters, "descriptor.typeParameters");
            Iterable<TypeParameterDescriptor> iterable2 = typeParameters;
            ArrayList arrayList2 = new ArrayList(IterableUtils.collectionSizeOrDefault(iterable2, 10));
            for (TypeParameterDescriptor parameter : iterable2) {
                TypeConstructor typeConstructor = parameter.getTypeConstructor();
                Intrinsics.checkNotNullExpressionValue(typeConstructor, "it.typeConstructor");
                arrayList2.add(typeConstructor);
            }
            List<KotlinType> upperBounds2 = typeParameterDescriptor.getUpperBounds();
            Intrinsics.checkNotNullExpressionValue(upperBounds2, "upperBounds");
            starProjectionType = substituteUpperBound(arrayList2, upperBounds2, DescriptorUtils.getBuiltIns(typeParameterDescriptor));
        }
        return starProjectionType;
    }

    /**
     * Example: "101" gives 5. Text that is not binary, or a value outside the int range, makes
     * Integer.parseInt throw NumberFormatException.
     */
    public static final int parseBinaryString(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        QuantityStrings.checkRadix(2);
        return Integer.parseInt(str, 2);
    }

    /**
     * Cuts the input into words of i bits, treating bits past the end as 1. When the upper i-1
     * bits of a word are all 1 or all 0, it emits the word with its lowest bit forced to 0 or 1
     * and moves back one bit so that bit starts the next word. This keeps every emitted word from
     * being all zeros or all ones.
     */
    public static BitWriter stuffBits(int i, BitWriter bitArray) {
        BitWriter bitArray2 = new BitWriter();
        int i2 = bitArray.size;
        // The mask covers every bit except the lowest. For i = 6 it is 62 (binary 111110).
        int i3 = (1 << i) - 2;
        for (int i4 = 0; i4 < i2; i4 += i) {
            int i5 = 0;
            for (int i6 = 0; i6 < i; i6++) {
                int i7 = i4 + i6;
                if (i7 >= i2 || bitArray.getBit(i7)) {
                    i5 |= 1 << ((i - 1) - i6);
                }
            }
            int i8 = i5 & i3;
            // Example with i = 6: the input 111111 emits 111110, and the input 000000 or 000001
            // emits 000001. In both cases the last input bit is read again as part of the next
            // word.
            if (i8 == i3) {
                bitArray2.appendBits(i8, i);
                // After the decrement, the loop step advances by only i - 1 bits.
                i4--;
            } else if (i8 == 0) {
                bitArray2.appendBits(i5 | 1, i);
                i4--;
            } else {
                bitArray2.appendBits(i5, i);
            }
        }
        return bitArray2;
    }

    /**
     * Substitutes only the first upper bound, with out variance, using the given constructors.
     * When substitution yields null, the result falls back to the nullable Any type.
     */
    public static final KotlinType substituteUpperBound(ArrayList arrayList, List list, KotlinBuiltIns kotlinBuiltIns) {
        KotlinType substituted = TypeSubstitutor.create(new TypeConstructorList(arrayList))
                .substitute((KotlinType) CollectionUtils2.first(list), Variance.OUT_VARIANCE);
        return substituted == null ? kotlinBuiltIns.getNullableAnyType() : substituted;
    }

    /**
     * Applies defaults from the mask: bit 8 replaces the arguments with null, and bit 32 forces z
     * to false. The fifth constructor value has no parameter and is true only when bit 16 is set.
     * Note that ToBibPageAction takes its arguments in a different order from this method.
     */
    public static ToBibPageAction createTitledNavigation$default(String str, NavigationFlow navigationFlow, Presenter presenter, Arguments arguments, boolean z, int i) {
        Arguments arguments2 = (i & 8) != 0 ? null : arguments;
        boolean z2 = (i & 16) != 0;
        boolean z3 = (i & 32) != 0 ? false : z;
        Intrinsics.checkNotNullParameter(str, "titleKey");
        Intrinsics.checkNotNullParameter(navigationFlow, "link");
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        return new ToBibPageAction(arguments2, presenter, navigationFlow, str, z2, z3);
    }

    /**
     * Writes two uppercase hex characters per byte, high nibble first. Masking before the shift
     * undoes sign extension, so the bytes {0x0A, -1} give "0AFF".
     */
    public static String toHexString(byte[] values) {
        int length = values.length;
        StringBuilder sb = new StringBuilder(length + length);
        for (int i = 0; i < length; i++) {
            sb.append(HEX_DIGITS[(values[i] & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[(values[i] & 0xf)]);
        }
        return sb.toString();
    }

    /**
     * Returns a canonical host string, or null when the input cannot be one. Anything containing a
     * colon is parsed as IPv6, with optional brackets removed. Other input goes through IDN to
     * ASCII, is lowercased with Locale.US, and is rejected when empty or when it contains control
     * characters, non-ASCII characters or any of the listed delimiter characters.
     */
    public static final String toCanonicalHost(String str) {
        Intrinsics.checkParameterIsNotNull(str, "$this$toCanonicalHost");
        int i = 0;
        boolean isIpv6 = StringUtils2.contains(str, ":", false);
        String result = null;
        int longestRunOffset = -1;
        if (isIpv6) {
            InetAddress inetAddress;
            if (StringUtils.startsWith(str, "[") && StringUtils.endsWith(str, "]")) {
                // Brackets are only stripped when both are present. A lone bracket stays in the
                // text and fails the hex parse.
                inetAddress = parseIpv6(str, 1, str.length() - 1);
            } else {
                inetAddress = parseIpv6(str, 0, str.length());
            }
            if (inetAddress != null) {
                byte[] address = inetAddress.getAddress();
                if (address.length == 16) {
                    // Find the longest run of zero groups to compress as "::"
                    int longestRunLength = 0;
                    int runEnd;
                    // Scans two-byte groups for the longest run of zero groups. Strict > keeps the
                    // first of two equally long runs. runStart jumps past the non-zero group that
                    // ended each run.
                    for (int runStart = 0; runStart < address.length; runStart = runEnd + 2) {
                        for (runEnd = runStart; runEnd < 16 && address[runEnd] == 0 && address[runEnd + 1] == 0; runEnd += 2) {
                        }
                        int runLength = runEnd - runStart;
                        // A run must span at least two groups (4 bytes), so a single zero group is
                        // printed as 0 and not compressed.
                        if (runLength > longestRunLength && runLength >= 4) {
                            longestRunOffset = runStart;
                            longestRunLength = runLength;
                        }
                    }
                    Buffer buffer = new Buffer();
                    while (i < address.length) {
                        if (i == longestRunOffset) {
                            // Writes one colon for the compressed run and jumps past it. If the
                            // run reaches the end, a second colon is added so the text ends with
                            // "::". Example: 2001:db8:0:0:0:0:0:1 becomes 2001:db8::1, and
                            // 1:0:0:0:0:0:0:0 becomes 1::.
                            buffer.writeByte(58);
                            i += longestRunLength;
                            if (i == 16) {
                                buffer.writeByte(58);
                            }
                            continue;
                        }
                        if (i > 0) {
                            buffer.writeByte(58);
                        }
                        byte b = address[i];
                        byte[] table = HexUtils.TABLE;
                        // Integer.toHexString drops leading zeros and uses lowercase, so the group
                        // 0x0db8 prints as db8.
                        String hex = Integer.toHexString((b & 0xff) << 8 | address[i + 1] & 0xff);
                        for (int k = 0; k < hex.length(); k++) {
                            buffer.writeByte(hex.charAt(k));
                        }
                        i += 2;
                    }
                    return buffer.readUtf8();
                }
                if (address.length != 4) {
                    throw new AssertionError("Invalid IPv6 address: '" + str + "'");
                }
                return inetAddress.getHostAddress();
            }
            return null;
        }
        try {
            String ascii = IDN.toASCII(str);
            Intrinsics.checkExpressionValueIsNotNull(ascii, "IDN.toASCII(host)");
            Locale locale = Locale.US;
            Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.US");
            String lowerCase = ascii.toLowerCase(locale);
            Intrinsics.checkExpressionValueIsNotNull(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
            // An empty result is rejected here, before the character check.
            if (lowerCase.length() == 0) {
                return null;
            }
            boolean invalid = false;
            int length = lowerCase.length();
            for (int index = 0; index < length; index++) {
                char charAt = lowerCase.charAt(index);
                // Checks characters against the ASCII printable range, then against the listed
                // delimiter characters. The first bad character ends the scan.
                if (charAt <= '\u001f' || charAt >= '\u007f' || StringUtils2.indexOfChar(" #%/:?@[\\]", charAt, 0, false, 6) != -1) {
                    invalid = true;
                    break;
                }
            }
            if (invalid) {
                return result;
            }
            return lowerCase;
        } catch (IllegalArgumentException unused) {
        }
        return result;
    }

    /**
     * One OR covers a negative offset or count in a single test. Comparing size - offset with
     * count avoids computing offset + count, which could overflow. Example: size 10, offset 8,
     * count 3 throws because only 2 bytes remain.
     */
    public static final void checkOffsetAndCount(long j, long j2, long j3) {
        if ((j2 | j3) < 0 || j2 > j || j - j2 < j3) {
            throw new ArrayIndexOutOfBoundsException("size=" + j + " offset=" + j2 + " byteCount=" + j3);
        }
    }

    /**
     * An entry in the visibility map takes precedence. Only owners without an entry fall back to
     * normalize.
     */
    public static final DescriptorVisibility getVisibilityOf(VisibilityOwner visibilityOwner) {
        Intrinsics.checkNotNullParameter(visibilityOwner, "<this>");
        DescriptorVisibility normalize = (DescriptorVisibility) VisibilityMap.visibilityMap.get(visibilityOwner);
        return normalize == null ? DescriptorVisibilities.normalize(visibilityOwner) : normalize;
    }

    /**
     * Returns i2 below the range and i3 above it. Example: clamp(5, 0, 3) gives 3. The bounds are
     * not checked against each other, so the minimum wins if they are reversed.
     */
    public static int clamp(int i, int i2, int i3) {
        return i < i2 ? i2 : i > i3 ? i3 : i;
    }

    /**
     * Only an inline class yields a class here, because getJavaClassForDescriptor returns null for
     * anything else. A non-nullable type returns that class. A nullable one returns it only when
     * the underlying type is neither nullable nor primitive; otherwise it returns null and the
     * value is not unboxed.
     */
    public static final Class getJavaClassForType(KotlinType kotlinType) {
        Intrinsics.checkNotNullParameter(kotlinType, "<this>");
        Class javaClassForDescriptor = getJavaClassForDescriptor(kotlinType.getConstructor().getDeclarationDescriptor());
        if (javaClassForDescriptor == null) {
            return null;
        }
        if (!TypeNullability.isNullableType(kotlinType)) {
            return javaClassForDescriptor;
        }
        SimpleType underlyingTypeOf = InlineClassUtils.getUnderlyingTypeOf(kotlinType);
        if (underlyingTypeOf == null) {
            return null;
        }
        if (!TypeNullability.isNullableType(underlyingTypeOf) && !KotlinBuiltIns.isPrimitiveType(underlyingTypeOf)) {
            return javaClassForDescriptor;
        }
        return null;
    }

    /**
     * Returns the value unchanged for an unboxing constructor or when the expected receiver is not
     * an inline class that getJavaClassForType accepts. Otherwise it calls unbox-impl on the
     * value. Any throwable, including a reflective InvocationTargetException, propagates as is
     * through rethrow.
     */
    public static final Object unboxValue(Object obj, CallableDescriptor callableDescriptor) {
        try {
            if (callableDescriptor instanceof ValueClassConstructor && InlineClassUtils.isUnboxingConstructor((ValueClassConstructorDescriptor) callableDescriptor)) {
                return obj;
            }
            KotlinType expectedReceiverType = getExpectedReceiverType(callableDescriptor);
            if (expectedReceiverType != null) {
                Class javaClassForType = getJavaClassForType(expectedReceiverType);
                if (javaClassForType != null) {
                    obj = getUnboxMethod(javaClassForType, callableDescriptor).invoke(obj);
                }
            }
            return obj;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns null for anything that is not an inline class. An inline class whose Java class
     * cannot be found throws, with its name and class id in the message.
     */
    public static final Class getJavaClassForDescriptor(DeclarationDescriptor declarationDescriptor) {
        Class javaClass;
        if (declarationDescriptor instanceof ClassDescriptor && InlineClassUtils.isInlineClass(declarationDescriptor)) {
            ClassDescriptor classDescriptor = (ClassDescriptor) declarationDescriptor;
            javaClass = JavaClassLookup.getJavaClass(classDescriptor);
            if (javaClass == null) {
                throw new KotlinReflectionInternalError("Class object for the class " + classDescriptor.getName() + " cannot be found (classId="
                        + DescriptorUtils.getClassId((ClassifierDescriptor) declarationDescriptor) + ")");
            }
        } else {
            javaClass = null;
        }
        return javaClass;
    }

    /**
     * An empty list becomes the shared EmptyList and a single element becomes a new one-element
     * list. Larger lists are trimmed in place and returned as the same object, so callers cannot
     * count on the result being the argument or being mutable.
     */
    public static final List compactList(ArrayList arrayList) {
        List result = arrayList;
        int size = arrayList.size();
        if (size != 0) {
            if (size != 1) {
                arrayList.trimToSize();
            } else {
                result = KotlinUtils.listOf(CollectionUtils2.first(arrayList));
            }
        } else {
            result = EmptyList.INSTANCE;
        }
        return result;
    }

    /**
     * Only the title key, link and presenter are checked for null, so str2 may be null. The last
     * two constructor values are always null and false.
     */
    public static SettingsAction createSettingsAction(String str, SettingsNavigationFlow settingsNavigationFlow, String str2, Presenter presenter) {
        Intrinsics.checkNotNullParameter(str, "titleKey");
        Intrinsics.checkNotNullParameter(settingsNavigationFlow, "link");
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        return new SettingsAction(str, settingsNavigationFlow, str2, presenter,
                null, false);
    }

    /**
     * Skips building a composite when either side is empty. When both are empty, the second scope
     * is returned.
     */
    public static final Scope concatenate(Scope scope, Scope scope2) {
        Intrinsics.checkNotNullParameter(scope, "first");
        Intrinsics.checkNotNullParameter(scope2, "second");
        return scope.isEmpty() ? scope2 : scope2.isEmpty() ? scope : new CompositeScope(scope, scope2);
    }

    /**
     * Bit 4 marks an inline type and bit 8 a type-table id. A parameter with neither bit throws
     * IllegalStateException.
     */
    public static final ProtoType getValueParameterType(ProtoValueParameter protoValueParameter, TypeTable typeTable) {
        Intrinsics.checkNotNullParameter(typeTable, "typeTable");
        ProtoType protoType;
        int i = protoValueParameter.flags;
        if ((i & 4) == 4) {
            protoType = protoValueParameter.type;
            Intrinsics.checkNotNullExpressionValue(protoType, "type");
        } else {
            if (!((i & 8) == 8)) {
                throw new IllegalStateException("No type in ProtoBuf.ValueParameter".toString());
            }
            protoType = typeTable.get(protoValueParameter.typeId);
        }
        return protoType;
    }

    /**
     * Recursively replaces type parameters with their representative upper bounds and inline
     * classes with their underlying types, carrying nullability across. The visited set is shared
     * by the whole recursion, so reaching a constructor again, as with T : U and U : T, yields
     * null. A type that is neither a type parameter nor an inline class is returned as is.
     */
    public static final KotlinTypeMarker findSpecializedType(KotlinTypeMarker type, HashSet visited) {
        TypeSystemHelpers helpers = TypeSystemHelpers.INSTANCE;
        TypeConstructorMarker constructor = ClassicTypeSystem.DefaultImpls.typeConstructor(helpers, type);
        if (!visited.add(constructor)) {
            return null;
        }
        TypeParameterDescriptor typeParameter = ClassicTypeSystem.DefaultImpls.getTypeParameterClassifier(constructor);
        KotlinTypeMarker expanded;
        if (typeParameter != null) {
            KotlinType upperBound = ClassicTypeSystem.DefaultImpls.getRepresentativeUpperBound(typeParameter);
            expanded = findSpecializedType(upperBound, visited);
            if (expanded == null) {
                return null;
            }
            boolean upperBoundIsPrimitiveOrInline = ClassicTypeSystem.DefaultImpls.isInlineClass(ClassicTypeSystem.DefaultImpls.typeConstructor(helpers, upperBound))
                    || upperBound instanceof SimpleTypeMarker && ClassicTypeSystem.DefaultImpls.isPrimitiveType((SimpleTypeMarker) upperBound);
            // A nullable type parameter whose bound is an inline or primitive type, and which
            // expands to a primitive, gives the nullable bound, so the value stays boxed.
            if (expanded instanceof SimpleTypeMarker && ClassicTypeSystem.DefaultImpls.isPrimitiveType((SimpleTypeMarker) expanded)
                    && ClassicTypeSystem.DefaultImpls.isNullableType(type) && upperBoundIsPrimitiveOrInline) {
                return helpers.makeNullable(upperBound);
            }
            // A nullable type parameter makes a non-nullable expansion nullable.
            if (!ClassicTypeSystem.DefaultImpls.isNullableType(expanded) && helpers.isMarkedNullable(type)) {
                return helpers.makeNullable(expanded);
            }
        } else {
            if (!ClassicTypeSystem.DefaultImpls.isInlineClass(constructor)) {
                return type;
            }
            SimpleType underlyingType = ClassicTypeSystem.DefaultImpls.getUnsubstitutedUnderlyingType(type);
            if (underlyingType == null) {
                return null;
            }
            expanded = findSpecializedType(underlyingType, visited);
            if (expanded == null) {
                return null;
            }
            // For a nullable inline class, if the underlying type is nullable or primitive, the
            // inline type itself is kept. Example: Foo? wrapping Int stays Foo?, while Foo?
            // wrapping String becomes String?.
            if (ClassicTypeSystem.DefaultImpls.isNullableType(type)) {
                if (ClassicTypeSystem.DefaultImpls.isNullableType(expanded)
                        || expanded instanceof SimpleTypeMarker && ClassicTypeSystem.DefaultImpls.isPrimitiveType((SimpleTypeMarker) expanded)) {
                    return type;
                }
                return helpers.makeNullable(expanded);
            }
        }
        return expanded;
    }

    /**
     * First strips any existing enhancement wrapper by recursing on its origin, so wrappers never
     * nest. A null or identical origin returns the type bare. Simple and flexible types get their
     * own wrapper classes, and any other kind throws UnknownFeatureException.
     */
    public static final UnwrappedType wrapWithOrigin(UnwrappedType unwrappedType, KotlinType kotlinType) {
        Intrinsics.checkNotNullParameter(unwrappedType, "<this>");
        if (unwrappedType instanceof TypeWithEnhancement) {
            return wrapWithOrigin(((TypeWithEnhancement) unwrappedType).getOrigin(), kotlinType);
        }
        if (kotlinType == null || Intrinsics.areEqual(kotlinType, unwrappedType)) {
            return unwrappedType;
        }
        if (unwrappedType instanceof SimpleType) {
            return new SimpleTypeWithOrigin((SimpleType) unwrappedType, kotlinType);
        }
        if (unwrappedType instanceof FlexibleType) {
            return new FlexibleTypeWithOrigin((FlexibleType) unwrappedType, kotlinType);
        }
        throw new UnknownFeatureException();
    }

    /**
     * Maps 0 through 13 to the next value and every other input, including 14 and negatives, to 0.
     * Repeated calls therefore cycle 0, 1, ..., 14, 0.
     */
    public static int nextLevel(int i) {
        switch (i) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            case 9:
                return 10;
            case 10:
                return 11;
            case 11:
                return 12;
            case 12:
                return 13;
            case 13:
                return 14;
            default:
                return 0;
        }
    }

    /**
     * The target unit's convert receives the source unit, so swapping the two arguments converts
     * in the opposite direction.
     */
    public static final long convertTimeUnit(long j, TimeUnitWrapper timeUnitWrapper, TimeUnitWrapper timeUnitWrapper2) {
        Intrinsics.checkNotNullParameter(timeUnitWrapper, "sourceUnit");
        Intrinsics.checkNotNullParameter(timeUnitWrapper2, "targetUnit");
        return timeUnitWrapper2.getUnit().convert(j, timeUnitWrapper.getUnit());
    }

    /**
     * Returns the adapter wrapped in a ValueClassAdapter when the function is an inline callable,
     * takes or returns a value-class type, or has a value-class receiver. The receiver check only
     * applies when the adapter is not a NoOpAdapter. In every other case the adapter is returned
     * as is.
     */
    public static final Adapter wrapValueClassAdapter(Adapter adapter, FunctionDescriptor functionDescriptor, boolean z) {
        Intrinsics.checkNotNullParameter(functionDescriptor, "descriptor");
        boolean isInline = InlineClassUtils.isInlineCallable(functionDescriptor);
        boolean wrap = true;
        if (!isInline) {
            List<ValueParameterDescriptor> valueParameters = functionDescriptor.getValueParameters();
            Intrinsics.checkNotNullExpressionValue(valueParameters, "descriptor.valueParameters");
            Iterable<ValueParameterDescriptor> iterable = valueParameters;
            boolean hasValueClassParameter = false;
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                for (ValueParameterDescriptor valueParameterDescriptor : iterable) {
                    KotlinType parameterType = valueParameterDescriptor.getType();
                    Intrinsics.checkNotNullExpressionValue(parameterType, "it.type");
                    if (InlineClassUtils.isValueClassType(parameterType)) {
                        hasValueClassParameter = true;
                        break;
                    }
                }
            }
            if (!hasValueClassParameter) {
                KotlinType returnType = functionDescriptor.getReturnType();
                if (!(returnType != null && InlineClassUtils.isValueClassType(returnType))) {
                    if (!(adapter instanceof NoOpAdapter)) {
                        KotlinType receiverType = getExpectedReceiverType(functionDescriptor);
                        if (!(receiverType != null && InlineClassUtils.isValueClassType(receiverType))) {
                            wrap = false;
                        }
                    } else {
                        wrap = false;
                    }
                }
            }
        }
        return wrap ? new ValueClassAdapter<>(adapter, functionDescriptor, z) : adapter;
    }

    /**
     * Reverses zigzag encoding, in which even values hold non-negative numbers and odd values hold
     * negative ones. Example: 2 gives 1 and 3 gives -2. The unsigned shift keeps the top bit from
     * smearing.
     */
    public static int decodeZigZag32(int i) {
        return -(i & 1) ^ (i >>> 1);
    }

    /**
     * The fragment is only checked for null. The producers are handed on in store, factory, extras
     * order, which differs from this method's parameter order.
     */
    public static final androidx.lifecycle.ViewModelLazy createViewModelLazy(Fragment fragment, ViewModelClass viewModelClass, Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(viewModelClass, "viewModelClass");
        return new androidx.lifecycle.ViewModelLazy<>(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    /**
     * The 64-bit form of decodeZigZag32, with the same even and odd mapping.
     */
    public static long decodeZigZag64(long j) {
        return -(j & 1) ^ (j >>> 1);
    }

    /**
     * Builds a new formatter on every call. SimpleDateFormat instances are not thread-safe, so a
     * returned formatter should not be shared across threads.
     */
    public static final SimpleDateFormat createDateFormat(String str, Locale locale) {
        Intrinsics.checkNotNullParameter(locale, "resolvedLocale");
        return new SimpleDateFormat(str, locale);
    }

    /**
     * Reads the default locale at call time, so a later locale change affects formatters created
     * afterwards.
     */
    public static SimpleDateFormat createDefaultDateFormat(String str) {
        Locale defaultLocale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(defaultLocale, "getDefault()");
        return createDateFormat(str, defaultLocale);
    }

    /**
     * Parses str between i (inclusive) and i2 (exclusive) into 16 bytes. It returns null on any
     * syntax error: too many groups, a second "::", empty or over-long groups, or a bad IPv4 tail.
     * Unexpected exceptions escape unchanged through rethrow.
     */
    public static final InetAddress parseIpv6(String str, int i, int i2) {
        try {
            byte[] address = new byte[16];
            int compressionIndex = -1;
            int groupStart = -1;
            int byteCount = 0;
            while (i < i2) {
                // Sixteen bytes already filled means there are too many groups.
                if (byteCount == 16) {
                    return null;
                }
                int afterColons = i + 2;
                if (afterColons <= i2 && StringUtils.regionMatches(i, str, "::", false)) {
                    if (compressionIndex != -1) {
                        return null;
                    }
                    // The "::" itself counts as at least one zero group. That is why
                    // 1:2:3:4:5:6:7:: fills exactly 16 bytes. compressionIndex records where the
                    // zero fill will start.
                    byteCount += 2;
                    if (afterColons == i2) {
                        compressionIndex = byteCount;
                        break;
                    }
                    compressionIndex = byteCount;
                    groupStart = afterColons;
                } else {
                    // Every group after the first must be preceded by a colon. A dot instead
                    // starts the dotted IPv4 tail.
                    if (byteCount != 0) {
                        if (!StringUtils.regionMatches(i, str, ":", false)) {
                            if (StringUtils.regionMatches(i, str, ".", false)) {
                                // Embedded IPv4 suffix replaces the last parsed group
                                int addressOffset = byteCount - 2;
                                int position = addressOffset;
                                boolean decoded;
                                octets:
                                while (true) {
                                    invalid:
                                    {
                                        if (groupStart < i2) {
                                            if (position != 16) {
                                                if (position != addressOffset) {
                                                    if (str.charAt(groupStart) != '.') {
                                                        break invalid;
                                                    }
                                                    groupStart++;
                                                }
                                                int value = 0;
                                                int cursor = groupStart;
                                                while (true) {
                                                    if (cursor < i2) {
                                                        char charAt = str.charAt(cursor);
                                                        if (charAt >= '0' && charAt <= '9') {
                                                            // Rejects leading zeros: a second digit after an
                                                            // initial 0, as in 01, ends the octet as invalid.
                                                            if (value == 0 && groupStart != cursor) {
                                                                break;
                                                            }
                                                            value = value * 10 + charAt - 48;
                                                            // Octets above 255 are invalid.
                                                            if (value > 255) {
                                                                break;
                                                            }
                                                            cursor++;
                                                            continue;
                                                        }
                                                    }
                                                    if (cursor - groupStart == 0) {
                                                        break;
                                                    }
                                                    address[position] = (byte) value;
                                                    position++;
                                                    groupStart = cursor;
                                                    continue octets;
                                                }
                                            }
                                        } else if (position == addressOffset + 4) {
                                            decoded = true;
                                            break;
                                        }
                                    }
                                    decoded = false;
                                    break;
                                }
                                if (!decoded) {
                                    return null;
                                }
                                byteCount += 2;
                                break;
                            }
                            return null;
                        }
                        i++;
                    }
                    groupStart = i;
                }
                i = groupStart;
                int group = 0;
                for (; i < i2; i++) {
                    int digit = HexUtils.parseHexDigit(str.charAt(i));
                    if (digit == -1) {
                        break;
                    }
                    group = (group << 4) + digit;
                }
                int groupLength = i - groupStart;
                // A hex group needs one to four digits. Example: 12345 returns null.
                if (groupLength == 0 || groupLength > 4) {
                    return null;
                }
                int next = byteCount + 1;
                // Each group is stored big-endian in two bytes.
                address[byteCount] = (byte) (group >>> 8 & 0xff);
                byteCount = next + 1;
                address[next] = (byte) (group & 0xff);
            }
            if (byteCount != 16) {
                if (compressionIndex == -1) {
                    return null;
                }
                int i10 = byteCount - compressionIndex;
                System.arraycopy(address, compressionIndex, address, 16 - i10, i10);
                Arrays.fill(address, compressionIndex, 16 - byteCount + compressionIndex, (byte) 0);
            }
            return InetAddress.getByAddress(address);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns null for anything that is not a deeplink. A deeplink returns SUCCESS when its
     * fragment contains /transitional/finish or its registration_success query value is exactly
     * "true", and null otherwise.
     */
    @Override
    public Object resolve(Uri uri) {
        DeeplinkResult result = DeeplinkResult.SUCCESS;
        DeeplinkResult result2 = null;
        if (TypeSystemHelpers.isDeeplinkUri(uri)) {
            String fragment = uri.getFragment();
            if ((fragment == null || !StringUtils2.contains(fragment, "/transitional/finish", false)) && !Intrinsics.areEqual(TypeSystemHelpers.getQueryParameters(uri).get("registration_success"), "true")) {
                result = null;
            }
            result2 = result;
        }
        return result2;
    }

    /**
     * Only the platform-type id produces a flexible type. Any other id yields an error type
     * carrying the id and both bounds as text. When the proto has the flexibleUpperBound
     * extension, the implementation class is built directly and the factory is bypassed.
     */
    @Override
    public KotlinType createFlexibleType(ProtoType protoType, String str, SimpleType simpleType, SimpleType simpleType2) {
        Intrinsics.checkNotNullParameter(protoType, "proto");
        Intrinsics.checkNotNullParameter(str, "flexibleId");
        Intrinsics.checkNotNullParameter(simpleType, "lowerBound");
        Intrinsics.checkNotNullParameter(simpleType2, "upperBound");
        if (!Intrinsics.areEqual(str, "kotlin.jvm.PlatformType")) {
            return ErrorUtils.createErrorType(ErrorTypeKind.ERROR_FLEXIBLE_TYPE, str, simpleType.toString(), simpleType2.toString());
        }
        return protoType.hasExtension(JvmProtoBuf.flexibleUpperBound) ? new FlexibleTypeImpl(simpleType, simpleType2) : KotlinTypeFactory.flexibleType(simpleType, simpleType2);
    }

    /**
     * Handles only the four listed formats. Any other format throws UnknownFeatureException, which
     * the catch below turns into a printed stack trace and a null result, the same as any encoding
     * failure. i and i2 are passed to the writer unchanged.
     */
    @Override
    public Bitmap encode(String str, BarcodeFormat barcodeFormat, int i, int i2) {
        try {
            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
            EncodeFormat encodeFormat = null;
            switch (barcodeFormat) {
                case ITF:
                    encodeFormat = EncodeFormat.ITF;
                    break;
                case CODE_39:
                    encodeFormat = EncodeFormat.CODE_39;
                    break;
                case CODE_128:
                    encodeFormat = EncodeFormat.CODE_128;
                    break;
                case CODABAR:
                    encodeFormat = EncodeFormat.CODABAR;
                    break;
                default:
                    throw new UnknownFeatureException();
            }
            BitMatrix bitMatrix = multiFormatWriter.encode(str, encodeFormat, i, i2);
            Intrinsics.checkNotNullExpressionValue(bitMatrix, "bitMatrix");
            return toBitmap(bitMatrix);
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    /**
     * Returns a new empty list on every call, so callers never share it.
     */
    @Override
    public Object provide() {
        return new ArrayList<>();
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged even when it is
        // checked. The declared return type only lets callers write throw rethrow(thrown) so the
        // compiler knows control ends there, and the method never actually returns.
        throw (T) thrown;
    }
}

/*
 * Builds a fixed default catalog from fifteen hard-coded Layer objects, wrapped in one LayerSet
 * inside a new DefaultCatalog. The timing factory and the two Profile factories are read once at
 * the start and reused for every layer. Layers vary only in two UnitConverter.fromInt values, the
 * timing call (create or createAlternative), the eighth argument and the int before the final
 * null; every other argument is the same zero or null throughout. In every layer the later fromInt
 * value is larger than the earlier one.
 */
package app.defaults;

import app.layer.Layer;

import app.layerset.LayerSet;

import app.timing.Timing;

import app.profile.Profile;

import app.units.UnitConverter;

public abstract class DefaultCatalogFactory {
    public static final DefaultCatalog buildDefaultCatalog() {
        Timing.TimingFactory timingFactory = Timing.FACTORY;
        Profile.ProfileHeaderValue.Factory headerFactory = Profile.ProfileHeaderValue.INSTANCE;
        // Every Profile below takes one toHeader call, one toBody call and a null third argument.
        Profile.ProfileBodyValue.Factory bodyFactory = Profile.ProfileBodyValue.INSTANCE;

        // Fifteen default layers, passed to the layer set in this order
        Layer layer1 = new Layer(0L, UnitConverter.fromInt(57), timingFactory.create(), null, null, null, null,
                UnitConverter.fromDouble(-0.25), null, null, null, 0L, null, null, null, 0, 0,
                UnitConverter.fromInt(64), null, null,
                new Profile(headerFactory.toHeader(), bodyFactory.toBody(), null), 0, 0, null, 15597433, null);
        // Layers 2 to 7 pass a plain 0L where layer1 passes fromDouble(-0.25), the only negative
        // value, and use 15597561 where layer1 uses 15597433; within each of them the later
        // fromInt exceeds the earlier by 6 to 8 (45 and 52 here).
        Layer layer2 = new Layer(0L, UnitConverter.fromInt(45), timingFactory.create(), null, null, null, null,
                0L, null, null, null, 0L, null, null, null, 0, 0,
                UnitConverter.fromInt(52), null, null,
                new Profile(headerFactory.toHeader(), bodyFactory.toBody(), null), 0, 0, null, 15597561, null);
        Layer layer3 = new Layer(0L, UnitConverter.fromInt(36), timingFactory.create(), null, null, null, null,
                0L, null, null, null, 0L, null, null, null, 0, 0,
                UnitConverter.fromInt(44), null, null,
                new Profile(headerFactory.toHeader(), bodyFactory.toBody(), null), 0, 0, null, 15597561, null);
        Layer layer4 = new Layer(0L, UnitConverter.fromInt(32), timingFactory.create(), null, null, null, null,
                0L, null, null, null, 0L, null, null, null, 0, 0,
                UnitConverter.fromInt(40), null, null,
                new Profile(headerFactory.toHeader(), bodyFactory.toBody(), null), 0, 0, null, 15597561, null);
        Layer layer5 = new Layer(0L, UnitConverter.fromInt(28), timingFactory.create(), null, null, null, null,
                0L, null, null, null, 0L, null, null, null, 0, 0,
                UnitConverter.fromInt(36), null, null,
                new Profile(headerFactory.toHeader(), bodyFactory.toBody(), null), 0, 0, null, 15597561, null);
        Layer layer6 = new Layer(0L, UnitConverter.fromInt(24), timingFactory.create(), null, null, null, null,
                0L, null, null, null, 0L, null, null, null, 0, 0,
                UnitConverter.fromInt(32), null, null,
                new Profile(headerFactory.toHeader(), bodyFactory.toBody(), null), 0, 0, null, 15597561, null);
        Layer layer7 = new Layer(0L, UnitConverter.fromInt(22), timingFactory.create(), null, null, null, null,
                0L, null, null, null, 0L, null, null, null, 0, 0,
                UnitConverter.fromInt(28), null, null,
                new Profile(headerFactory.toHeader(), bodyFactory.toBody(), null), 0, 0, null, 15597561, null);
        // Layers 8, 9, 13, 14 and 15 take createAlternative; every other layer takes create.
        Layer layer8 = new Layer(0L, UnitConverter.fromInt(16), timingFactory.createAlternative(), null, null, null,
                null, UnitConverter.fromDouble(0.15), null, null, null, 0L, null, null, null, 0, 0,
                UnitConverter.fromInt(24), null, null,
                new Profile(headerFactory.toHeader(), bodyFactory.toBody(), null), 0, 0, null, 15597433, null);
        // Layers 9 and 13 receive exactly the same arguments.
        Layer layer9 = new Layer(0L, UnitConverter.fromInt(14), timingFactory.createAlternative(), null, null, null,
                null, UnitConverter.fromDouble(0.1), null, null, null, 0L, null, null, null, 0, 0,
                UnitConverter.fromInt(20), null, null,
                new Profile(headerFactory.toHeader(), bodyFactory.toBody(), null), 0, 0, null, 15597433, null);
        // Shares 16 and 24 with layer8 but uses create and 0.5 instead of createAlternative and
        // 0.15.
        Layer layer10 = new Layer(0L, UnitConverter.fromInt(16), timingFactory.create(), null, null, null, null,
                UnitConverter.fromDouble(0.5), null, null, null, 0L, null, null, null, 0, 0,
                UnitConverter.fromInt(24), null, null,
                new Profile(headerFactory.toHeader(), bodyFactory.toBody(), null), 0, 0, null, 15597433, null);
        // Likewise mirrors layer9's 14 and 20 with create and 0.25.
        Layer layer11 = new Layer(0L, UnitConverter.fromInt(14), timingFactory.create(), null, null, null, null,
                UnitConverter.fromDouble(0.25), null, null, null, 0L, null, null, null, 0, 0,
                UnitConverter.fromInt(20), null, null,
                new Profile(headerFactory.toHeader(), bodyFactory.toBody(), null), 0, 0, null, 15597433, null);
        // 12 and 16 are only 4 apart, the narrowest pair in the list.
        Layer layer12 = new Layer(0L, UnitConverter.fromInt(12), timingFactory.create(), null, null, null, null,
                UnitConverter.fromDouble(0.4), null, null, null, 0L, null, null, null, 0, 0,
                UnitConverter.fromInt(16), null, null,
                new Profile(headerFactory.toHeader(), bodyFactory.toBody(), null), 0, 0, null, 15597433, null);
        // Identical arguments to layer9, yet a separate Layer with its own Profile.
        Layer layer13 = new Layer(0L, UnitConverter.fromInt(14), timingFactory.createAlternative(), null, null, null,
                null, UnitConverter.fromDouble(0.1), null, null, null, 0L, null, null, null, 0, 0,
                UnitConverter.fromInt(20), null, null,
                new Profile(headerFactory.toHeader(), bodyFactory.toBody(), null), 0, 0, null, 15597433, null);
        // Reuses layer12's 12 and 16 with createAlternative and 0.5.
        Layer layer14 = new Layer(0L, UnitConverter.fromInt(12), timingFactory.createAlternative(), null, null, null,
                null, UnitConverter.fromDouble(0.5), null, null, null, 0L, null, null, null, 0, 0,
                UnitConverter.fromInt(16), null, null,
                new Profile(headerFactory.toHeader(), bodyFactory.toBody(), null), 0, 0, null, 15597433, null);
        // 11 is the smallest earlier fromInt value of all fifteen layers.
        Layer layer15 = new Layer(0L, UnitConverter.fromInt(11), timingFactory.createAlternative(), null, null, null,
                null, UnitConverter.fromDouble(0.5), null, null, null, 0L, null, null, null, 0, 0,
                UnitConverter.fromInt(16), null, null,
                new Profile(headerFactory.toHeader(), bodyFactory.toBody(), null), 0, 0, null, 15597433, null);

        // Each call builds a new LayerSet and DefaultCatalog, so returned instances are never
        // shared between callers.
        return new DefaultCatalog(new LayerSet(layer1, layer2, layer3, layer4, layer5, layer6, layer7, layer8,
                layer9, layer10, layer11, layer12, layer13, layer14, layer15));
    }
}

package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One jt0 body shared by several screens. The branch picks which block d renders, and the three
 * Object fields are cast differently in each branch, so a constructor and its branch must agree on
 * what goes in colors, handler and context.
 */
public final class LandingPageContent implements jt0 {
    public final int branch;
    public final Object colors;
    public final Object handler;
    public final Object context;

    /**
     * Branch 1 is the forum post list. context holds the posts state, colors holds the
     * selected-post state, and handler holds the ColorScheme.
     */
    public LandingPageContent(um1 context, um1 colors, ColorScheme handler) {
        this.branch = 1;
        this.context = context;
        this.colors = colors;
        this.handler = handler;
    }

    /**
     * Branch 3 is the landing page. colors must be a ColorScheme, handler an EventChannel and
     * context an Android Context, or the casts below throw ClassCastException.
     */
    private final Object renderContent(Object scopeArg, Object composerArg, Object changedArg) {
        ColorScheme colorScheme = (ColorScheme) this.colors;
        EventChannel eventChannel = (EventChannel) this.handler;
        Context context = (Context) this.context;
        gv scope = (gv) scopeArg;
        au0 composer = (au0) composerArg;
        int changed = (Integer) changedArg;
        // Dereferences the scope so that a null scope fails here, before anything is emitted.
        scope.getClass();
        // Body runs only when composer.O allows it. The second argument is false only when bits
        // 0x11 of changed equal exactly 16; in the other branch composer.R() is called and nothing
        // is emitted.
        if (composer.O(changed & 1, (changed & 0x11) != 16)) {
            ik1 heroModifier = AppComponents.buildAnimatedModifier(0, composer, 54);
            nj0 heroAlignment = new nj0(3);
            ii heroSpacing = new ii(16.0F, true, heroAlignment);
            dn start = t42.v;
            fv heroPolicy = dv.a(heroSpacing, start, composer, 6);
            // The hash is taken before the layout node starts, so it describes this position in
            // the composition.
            int heroHash = Long.hashCode(composer.T);
            vy1 heroLocals = composer.l();
            ik1 heroMaterialized = zh1.A(composer, heroModifier);
            u00.d.getClass();
            n10 constructor = t00.b;
            // Every node here follows one fixed order: start the node, create it with constructor
            // or take the i0 path, then set the measure policy, locals, hash and modifier.
            // Changing the order would break the node setup.
            composer.Z();
            // When composer.S is set, the node is built through constructor; otherwise the i0 path
            // is taken.
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.i0();
            }
            gd setMeasurePolicy = t00.f;
            co0.F(setMeasurePolicy, composer, heroPolicy);
            gd setLocals = t00.e;
            co0.F(setLocals, composer, heroLocals);
            Integer heroHashValue = heroHash;
            gd setHash = t00.g;
            co0.F(setHash, composer, heroHashValue);
            h7 applyHash = t00.h;
            co0.D(composer, applyHash);
            gd setModifier = t00.d;
            co0.F(setModifier, composer, heroMaterialized);
            ProfileSectionCard.beginSection(composer, 6);
            en centerVertically = t42.t;
            we2 statusPolicy = ve2.a(bo.e, centerVertically, composer, 48);
            int statusHash = Long.hashCode(composer.T);
            vy1 statusLocals = composer.l();
            fk1 modifierCompanion = fk1.b;
            ik1 statusModifier = zh1.A(composer, modifierCompanion);
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.i0();
            }
            co0.F(setMeasurePolicy, composer, statusPolicy);
            co0.F(setLocals, composer, statusLocals);
            // Does the same work as the inline hash lines 52-56 for the hero column.
            SharedHelpers.updateCompoundHash(statusHash, composer, setHash, composer, applyHash);
            co0.F(setModifier, composer, statusModifier);
            long success = colorScheme.success;
            long accent = colorScheme.accent;
            AppComponents.drawShimmerBar(success, 6.0F, composer, 48);
            co0.f(composer, ub3.W(8.0F));
            zy2 statusStyle = zy2.a(Fonts.fontSize(11.0F, rq0.m, 4), 0L, 0L, null, null, null, pl2.z(0.18), 0L, null, 16777087);
            fy2.b("SYSTEMS ONLINE", null, pu.b(0.8F, colorScheme.onSurfaceVariant), 0L, 0L, null, 0L, 0, false, 0, 0, statusStyle, composer, 6, 0, 131066);
            // Closes the status row that opened at 66, so the headline lands back in the hero
            // column.
            composer.p(true);
            cf headline = new cf();
            StringBuilder text = headline.h;
            text.append("Crafted ");
            long spanColor = colorScheme.accent;
            wp2 span = new wp2(spanColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
            // The span starts after "Crafted ", at offset 8, so the accent colour covers only the
            // next append.
            int spanStart = text.length();
            bf range = new bf(span, spanStart, 0, 12);
            ArrayList ranges = headline.i;
            ranges.add(range);
            headline.j.add(range);
            // Index of the range just pushed. headline.b needs it to close the span at the current
            // end.
            int rangeIndex = ranges.size() - 1;
            StringBuilder highlighted;
            // The finally closes the span even if the append throws, so the builder never holds an
            // open range. Here the range covers "Drone Solutions", offsets 8 to 23.
            try {
                highlighted = text.append("Drone Solutions");
            } finally {
                headline.b(rangeIndex);
            }
            // Appended after the span is closed, so this text keeps the default colour.
            highlighted.append(" for Real-World Missions");
            ef annotated = headline.c();
            zy2 headlineStyle = zy2.a(Fonts.lineHeight(40, 2), 0L, 0L, null, null, null, pl2.z(-0.045), 0L, null, 16777087);
            fy2.c(annotated, null, colorScheme.onSurface, 0L, 0L, 0L, 0, false, 0, 0, null, null, headlineStyle, composer, 0);
            zy2 bodyStyle = Fonts.bodyStyle(16.0F, null, 0.0F, 6);
            fy2.b("From stunning aerial photography to precision mapping, FPV spare parts, and custom repairs, we deliver UAV services with unmatched expertise and reliability.",
                    null, colorScheme.onSurfaceVariant, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
            nj0 buttonAlignment = new nj0(3);
            we2 buttonPolicy = ve2.a(new ii(10.0F, true, buttonAlignment), t42.s, composer, 6);
            int buttonHash = Long.hashCode(composer.T);
            vy1 buttonLocals = composer.l();
            ik1 buttonModifier = zh1.A(composer, modifierCompanion);
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.i0();
            }
            co0.F(setMeasurePolicy, composer, buttonPolicy);
            co0.F(setLocals, composer, buttonLocals);
            SharedHelpers.updateCompoundHash(buttonHash, composer, setHash, composer, applyHash);
            co0.F(setModifier, composer, buttonModifier);
            ik1 bookModifier = un0.a(1.0F);
            // Callbacks are cached in the slot and rebuilt only when eventChannel changes or the
            // slot is still empty (a10.a). Otherwise the same instance is reused on every
            // recomposition.
            boolean bookChanged = composer.h(eventChannel);
            Object bookAction = composer.L();
            eb empty = a10.a;
            if (bookChanged || bookAction == empty) {
                // Selector 10 goes with booking and 11 with the shop. The two must stay distinct.
                bookAction = new HandlerCallback(eventChannel, 10);
                composer.f0(bookAction);
            }
            AppComponents.drawActionButton("Book a service", (ts0) bookAction, bookModifier, null, null, false, false, true, null, composer, 12582918, 376);
            ik1 shopModifier = un0.a(1.0F);
            boolean shopChanged = composer.h(eventChannel);
            Object shopAction = composer.L();
            if (shopChanged || shopAction == empty) {
                shopAction = new HandlerCallback(eventChannel, 11);
                composer.f0(shopAction);
            }
            AppComponents.drawActionButton("Visit shop", (ts0) shopAction, shopModifier, ButtonStyle.Outline, null, false, false, false, null, composer, 3078, 496);
            // Two closes: the first ends the button row that opened at 112, the second ends the
            // hero column that opened at 42.
            composer.p(true);
            composer.p(true);
            Pillar[] pillars = new Pillar[3];
            PillarIcons drones = PillarIcons.DRONES;
            pillars[0] = new Pillar("01", "Drone services", "Mapping, events, inspections", drones);
            ShopIcon shopIcon = new ShopIcon();
            pillars[1] = new Pillar("02", "FPV shop", "Parts, builds, repairs", shopIcon);
            ScreenDestination communityDestination = new ScreenDestination();
            pillars[2] = new Pillar("03", "Community", "Forum and builds", communityDestination);
            // Animation slots 0, 1 and 2 go to the hero, the feature list and the intro block, in
            // that order.
            ProfileSectionCard.featureList(l41.J(pillars), AppComponents.buildAnimatedModifier(1, composer, 54), composer, 0);
            ik1 introModifier = AppComponents.buildAnimatedModifier(2, composer, 54);
            nj0 introAlignment = new nj0(3);
            fv introPolicy = dv.a(new ii(14.0F, true, introAlignment), start, composer, 6);
            int introHash = Long.hashCode(composer.T);
            vy1 introLocals = composer.l();
            ik1 introMaterialized = zh1.A(composer, introModifier);
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.i0();
            }
            co0.F(setMeasurePolicy, composer, introPolicy);
            co0.F(setLocals, composer, introLocals);
            SharedHelpers.updateCompoundHash(introHash, composer, setHash, composer, applyHash);
            co0.F(setModifier, composer, introMaterialized);
            ProfileSectionCard.sectionHeader("Skyloft in 25 seconds", "From one FPV repair to an entire defense fleet", null, null, composer, 54,
                    12);
            l41.c(null, composer, 0);
            // Closes the intro column that opened at 155, before sectionBody reuses slot 2.
            composer.p(true);
            ProfileSectionCard.sectionBody(AppComponents.buildAnimatedModifier(2, composer, 54), composer, 0);
            ProfileSectionCard.sectionHeader("Capabilities", "Our Services",
                    "Professional drone services tailored to meet your specific needs with cutting-edge technology and expert execution.",
                    null, composer, 438, 8);
            // Opens a group that the p(false) at 343 closes. The service list between them must
            // stay balanced.
            composer.W(-1016671622);
            List photoFeatures = l41.J(new String[]{"4K/8K Resolution", "Professional Editing", "Same-Day Delivery",
                    "Weather Backup"});
            // Material icons are built once and cached in their static fields.
            f11 cameraIcon = q20.z;
            // An icon is built only while its static cache is null. After the first build every
            // call reuses the stored vector.
            if (cameraIcon == null) {
                e11 builder = new e11("Outlined.CameraAlt", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = k63.a;
                long black = pu.b;
                op2 fill = new op2(black);
                ix0 path = new ix0(1);
                path.i(20.0F, 4.0F);
                path.f(-3.17F);
                path.g(15.0F, 2.0F);
                path.g(9.0F, 2.0F);
                path.g(7.17F, 4.0F);
                path.g(4.0F, 4.0F);
                path.d(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                path.o(12.0F);
                path.d(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.f(16.0F);
                path.d(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.g(22.0F, 6.0F);
                path.d(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                path.b();
                path.i(20.0F, 18.0F);
                path.g(4.0F, 18.0F);
                path.g(4.0F, 6.0F);
                path.f(4.05F);
                path.h(1.83F, -2.0F);
                path.f(4.24F);
                path.h(1.83F, 2.0F);
                path.g(20.0F, 6.0F);
                path.o(12.0F);
                path.b();
                path.i(12.0F, 7.0F);
                path.d(-2.76F, 0.0F, -5.0F, 2.24F, -5.0F, 5.0F);
                path.l(2.24F, 5.0F, 5.0F, 5.0F);
                path.l(5.0F, -2.24F, 5.0F, -5.0F);
                path.l(-2.24F, -5.0F, -5.0F, -5.0F);
                path.b();
                path.i(12.0F, 15.0F);
                path.d(-1.65F, 0.0F, -3.0F, -1.35F, -3.0F, -3.0F);
                path.l(1.35F, -3.0F, 3.0F, -3.0F);
                path.l(3.0F, 1.35F, 3.0F, 3.0F);
                path.l(-1.35F, 3.0F, -3.0F, 3.0F);
                path.b();
                e11.a(builder, path.a, 0, fill);
                cameraIcon = builder.b();
                q20.z = cameraIcon;
            }
            HeaderId photoId = new HeaderId("aerial-photography");
            ServiceItem photoService = new ServiceItem("Aerial Photography",
                    "Stunning high-resolution aerial photography for real estate, marketing, and creative projects.",
                    photoFeatures, "/aerial-photography-drone-shot-of-landscape.jpg", cameraIcon, photoId);
            List mappingFeatures = l41.J(new String[]{"Orthomosaic Maps", "3D Modeling", "Topographic Surveys",
                    "Progress Monitoring"});
            f11 mappingIcon = on0.F();
            HeaderId mappingId = new HeaderId("mapping");
            ServiceItem mappingService = new ServiceItem("Mapping & Surveying",
                    "Precision mapping and surveying services for construction, agriculture, and land development.",
                    mappingFeatures, "/drone-mapping-survey-aerial-view.jpg", mappingIcon, mappingId);
            List eventFeatures = l41.J(new String[]{"Live Streaming", "Multi-Angle Shots", "Highlight Reels",
                    "Social Media Ready"});
            f11 calendarIcon = c8.I;
            if (calendarIcon == null) {
                e11 builder = new e11("Outlined.CalendarMonth", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = k63.a;
                long black = pu.b;
                op2 fill = new op2(black);
                ix0 path = new ix0(1);
                path.i(19.0F, 4.0F);
                path.f(-1.0F);
                path.n(2.0F);
                path.f(-2.0F);
                path.o(2.0F);
                path.e(8.0F);
                path.n(2.0F);
                path.e(6.0F);
                path.o(2.0F);
                path.e(5.0F);
                path.c(3.89F, 4.0F, 3.01F, 4.9F, 3.01F, 6.0F);
                path.g(3.0F, 20.0F);
                path.d(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                path.f(14.0F);
                path.d(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.n(6.0F);
                path.c(21.0F, 4.9F, 20.1F, 4.0F, 19.0F, 4.0F);
                path.b();
                path.i(19.0F, 20.0F);
                path.e(5.0F);
                path.n(10.0F);
                path.f(14.0F);
                path.n(20.0F);
                path.b();
                path.i(19.0F, 8.0F);
                path.e(5.0F);
                path.n(6.0F);
                path.f(14.0F);
                path.n(8.0F);
                path.b();
                path.i(9.0F, 14.0F);
                path.e(7.0F);
                path.o(-2.0F);
                path.f(2.0F);
                path.n(14.0F);
                path.b();
                path.i(13.0F, 14.0F);
                path.f(-2.0F);
                path.o(-2.0F);
                path.f(2.0F);
                path.n(14.0F);
                path.b();
                path.i(17.0F, 14.0F);
                path.f(-2.0F);
                path.o(-2.0F);
                path.f(2.0F);
                path.n(14.0F);
                path.b();
                path.i(9.0F, 18.0F);
                path.e(7.0F);
                path.o(-2.0F);
                path.f(2.0F);
                path.n(18.0F);
                path.b();
                path.i(13.0F, 18.0F);
                path.f(-2.0F);
                path.o(-2.0F);
                path.f(2.0F);
                path.n(18.0F);
                path.b();
                path.i(17.0F, 18.0F);
                path.f(-2.0F);
                path.o(-2.0F);
                path.f(2.0F);
                path.n(18.0F);
                path.b();
                e11.a(builder, path.a, 0, fill);
                calendarIcon = builder.b();
                c8.I = calendarIcon;
            }
            ServiceItem[] services = new ServiceItem[4];
            services[0] = photoService;
            services[1] = mappingService;
            HeaderId eventsId = new HeaderId("events");
            services[2] = new ServiceItem("Event Coverage",
                    "Dynamic aerial coverage for weddings, corporate events, and special occasions.", eventFeatures,
                    "/wedding-event-drone-photography-aerial.jpg", calendarIcon, eventsId);
            List defenseFeatures = l41.J(new String[]{"Tactical Operations", "Surveillance Systems", "Custom Solutions",
                    "Secure Communications"});
            f11 defenseIcon = jq0.r();
            DefenseServiceId defenseId = DefenseServiceId.INSTANCE;
            services[3] = new ServiceItem("Defense UAV Solutions",
                    "Advanced UAV solutions for defense, security, and surveillance applications.", defenseFeatures,
                    "/military-defense-drone-tactical-operations.jpg", defenseIcon, defenseId);
            // The loop gives each card its position so the cards animate in order.
            Iterator iterator = l41.J(services).iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // index only turns negative after int overflow. l41.S is then called and the loop
                // throws before any card is drawn.
                if (index < 0) {
                    l41.S();
                    throw null;
                }
                ServiceItem service = (ServiceItem) next;
                // Card animations continue after the three intro blocks.
                index += 3;
                ProfileSectionCard.serviceCard(service, AppComponents.buildAnimatedModifier(index, composer, 6), composer, 0);
                index = nextIndex;
            }
            composer.p(false);
            ProfileSectionCard.sectionHeader("Skyloft", "FPV Spare Parts & Custom Repair Desk",
                    "Get expert help for FPV drone repairs, upgrades, and custom builds. Share your build specs and we will recommend the right parts or schedule a bench repair.",
                    null, composer, 54, 8);
            // Opens the group that the p(false) at 506 closes around the four tiles.
            composer.W(-1016636480);
            f11 inventoryIcon = sp0.a;
            if (inventoryIcon == null) {
                e11 builder = new e11("Outlined.Inventory2", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = k63.a;
                long black = pu.b;
                op2 fill = new op2(black);
                ix0 path = new ix0(1);
                path.i(20.0F, 2.0F);
                path.e(4.0F);
                path.c(3.0F, 2.0F, 2.0F, 2.9F, 2.0F, 4.0F);
                path.o(3.01F);
                path.c(2.0F, 7.73F, 2.43F, 8.35F, 3.0F, 8.7F);
                path.n(20.0F);
                path.d(0.0F, 1.1F, 1.1F, 2.0F, 2.0F, 2.0F);
                path.f(14.0F);
                path.d(0.9F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.n(8.7F);
                path.d(0.57F, -0.35F, 1.0F, -0.97F, 1.0F, -1.69F);
                path.n(4.0F);
                path.c(22.0F, 2.9F, 21.0F, 2.0F, 20.0F, 2.0F);
                path.b();
                path.i(19.0F, 20.0F);
                path.e(5.0F);
                path.n(9.0F);
                path.f(14.0F);
                path.n(20.0F);
                path.b();
                path.i(20.0F, 7.0F);
                path.e(4.0F);
                path.n(4.0F);
                path.f(16.0F);
                path.n(7.0F);
                path.b();
                e11.a(builder, path.a, 0, fill);
                // The second path gets its own fill and is added after the outline, so it draws on
                // top of it.
                op2 slotFill = new op2(black);
                ArrayList slotNodes = new ArrayList<>(32);
                slotNodes.add(new cx1(9.0F, 12.0F));
                slotNodes.add(new ix1(6.0F));
                slotNodes.add(new ox1(2.0F));
                slotNodes.add(new ix1(-6.0F));
                slotNodes.add(yw1.c);
                e11.a(builder, slotNodes, 0, slotFill);
                inventoryIcon = builder.b();
                sp0.a = inventoryIcon;
            }
            t23 partsTile = new t23(inventoryIcon, "FPV Spare Parts",
                    "Frames, motors, ESCs, stacks, props, antennas, and replacement hardware.");
            f11 routerIcon = fp0.b;
            if (routerIcon == null) {
                e11 builder = new e11("Outlined.Router", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = k63.a;
                long black = pu.b;
                op2 fill = new op2(black);
                ix0 path = SharedHelpers.startPath(16.0F, 4.2F);
                path.d(1.5F, 0.0F, 3.0F, 0.6F, 4.2F, 1.7F);
                path.h(0.8F, -0.8F);
                path.c(19.6F, 3.7F, 17.8F, 3.0F, 16.0F, 3.0F);
                path.l(-3.6F, 0.7F, -5.0F, 2.1F);
                path.h(0.8F, 0.8F);
                path.c(13.0F, 4.8F, 14.5F, 4.2F, 16.0F, 4.2F);
                path.b();
                path.i(12.7F, 6.7F);
                path.h(0.8F, 0.8F);
                path.d(0.7F, -0.7F, 1.6F, -1.0F, 2.5F, -1.0F);
                path.l(1.8F, 0.3F, 2.5F, 1.0F);
                path.h(0.8F, -0.8F);
                path.d(-0.9F, -0.9F, -2.1F, -1.4F, -3.3F, -1.4F);
                path.l(-2.4F, 0.5F, -3.3F, 1.4F);
                path.b();
                path.i(19.0F, 13.0F);
                path.f(-2.0F);
                path.g(17.0F, 9.0F);
                path.f(-2.0F);
                path.o(4.0F);
                path.g(5.0F, 13.0F);
                path.d(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                path.o(4.0F);
                path.d(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.f(14.0F);
                path.d(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.o(-4.0F);
                path.d(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                path.b();
                path.i(19.0F, 19.0F);
                path.g(5.0F, 19.0F);
                path.o(-4.0F);
                path.f(14.0F);
                path.o(4.0F);
                path.b();
                path.i(6.0F, 16.0F);
                path.f(2.0F);
                path.o(2.0F);
                path.g(6.0F, 18.0F);
                path.b();
                path.i(9.5F, 16.0F);
                path.f(2.0F);
                path.o(2.0F);
                path.f(-2.0F);
                path.b();
                path.i(13.0F, 16.0F);
                path.f(2.0F);
                path.o(2.0F);
                path.f(-2.0F);
                path.b();
                e11.a(builder, path.a, 0, fill);
                routerIcon = builder.b();
                fp0.b = routerIcon;
            }
            t23 systemsTile = new t23(routerIcon, "FPV Systems",
                    "Cameras, VTX modules, receivers, and tuning support for clean video links.");
            f11 batteryIcon = zh1.n;
            if (batteryIcon == null) {
                e11 builder = new e11("Outlined.BatteryChargingFull", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = k63.a;
                long black = pu.b;
                op2 fill = new op2(black);
                ix0 path = new ix0(1);
                path.i(15.67F, 4.0F);
                path.e(14.0F);
                path.n(2.0F);
                path.f(-4.0F);
                path.o(2.0F);
                path.e(8.33F);
                path.c(7.6F, 4.0F, 7.0F, 4.6F, 7.0F, 5.33F);
                path.o(15.33F);
                path.c(7.0F, 21.4F, 7.6F, 22.0F, 8.33F, 22.0F);
                path.f(7.33F);
                path.d(0.74F, 0.0F, 1.34F, -0.6F, 1.34F, -1.33F);
                path.n(5.33F);
                path.c(17.0F, 4.6F, 16.4F, 4.0F, 15.67F, 4.0F);
                path.b();
                path.i(11.0F, 20.0F);
                path.o(-5.5F);
                path.e(9.0F);
                path.g(13.0F, 7.0F);
                path.o(5.5F);
                path.f(2.0F);
                path.g(11.0F, 20.0F);
                path.b();
                e11.a(builder, path.a, 0, fill);
                batteryIcon = builder.b();
                zh1.n = batteryIcon;
            }
            t23[] tiles = new t23[4];
            tiles[0] = partsTile;
            tiles[1] = systemsTile;
            tiles[2] = new t23(batteryIcon, "Power & Charging",
                    "LiPo packs, chargers, balance leads, and safe power management guidance.");
            f11 repairIcon = ProfileSectionCard.repairIcon();
            tiles[3] = new t23(repairIcon, "Custom Repairs",
                    "ESC swaps, motor replacements, frame rebuilds, and tuning for freestyle or cinematic rigs.");
            // The ShopScreenLambda captures each tile's fields, so every tile draws its own icon
            // and text.
            for (t23 tile : (List<t23>) l41.J(tiles)) {
                f11 tileIcon = (f11) tile.h;
                String title = (String) tile.i;
                String description = (String) tile.j;
                AppComponents.drawIconButton(null, 0L, 0L, 0.0F, new av1(16.0F, 16.0F, 16.0F, 16.0F), 6.0F,
                        q20.r(1998771725, new ShopScreenLambda(description, colorScheme, tileIcon, title, 6), composer), composer, 1794048, 15);
            }
            composer.p(false);
            // The background alpha is 0.25 of accent here and 0.3 in the next card, which also
            // gets a border at 0.08 of accent.
            AppComponents.drawIconButton(null, pu.b(0.25F, accent), 0L, 0.0F, null, 0.0F, q20.r(-94232126, new AccountSectionLambda(4, context, eventChannel), composer), composer, 1572864, 61);
            long glowBorder = pu.b(0.08F, accent);
            AppComponents.drawIconButton(null, pu.b(0.3F, accent), glowBorder, 0.0F, null, 0.0F, q20.r(547821675, new GlowLambda(colorScheme, eventChannel, 0), composer), composer, 1572864, 57);
        } else {
            composer.R();
        }
        return b43.a;
    }

    /**
     * Dispatches on branch. Every case returns b43.a, except branch 0 with an unknown Section
     * ordinal, which returns null.
     */
    @Override
    public final Object d(Object first, Object second, Object third) {
        int branch = this.branch;
        eb empty = a10.a;
        fk1 modifierCompanion = fk1.b;
        // Stays null. At 859 it stands in for the published hash when there is no published info.
        String missing = null;
        b43 result = b43.a;
        Object handler = this.handler;
        Object context = this.context;
        Object colors = this.colors;
        switch (branch) {
            case 0:
                {
                    Section section = (Section) colors;
                    AccountViewModel accountViewModel = (AccountViewModel) handler;
                    // For branch 0, context must hold the selected index as a Number state.
                    pq2 selectedIndex = (um1) context;
                    gv scope = (gv) first;
                    au0 composer = (au0) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    if (composer.O(changed & 1, (changed & 0x11) != 16)) {
                        ProfileSectionCard.sectionHeader("Community", "Skyloft forum",
                                "Builds, gear trades and private messages between pilots across India.", null, composer, 438,
                                8);
                        int selected = ((Number) selectedIndex.getValue()).intValue();
                        boolean viewModelChanged = composer.h(accountViewModel);
                        Object onSelect = composer.L();
                        // The select callback is rebuilt only when accountViewModel changes or the
                        // slot is empty.
                        if (viewModelChanged || onSelect == empty) {
                            onSelect = new OpenSectionAction(accountViewModel, 0);
                            composer.f0(onSelect);
                        }
                        ChatScreensKt.sectionSelector(section, selected, (et0) onSelect, composer, 0);
                        // The ordinals 0 to 4 are mapped in Section declaration order. Reordering
                        // Section changes which screen each tab shows.
                        int ordinal = section.ordinal();
                        if (ordinal == 0) {
                            // Each branch opens its own group id and closes it, so switching
                            // sections replaces the group instead of reusing the slots of another
                            // screen.
                            composer.W(-1613709032);
                            ChatScreensKt.postsList(composer, 0);
                            composer.p(false);
                        } else if (ordinal == 1) {
                            composer.W(-1613707425);
                            ChatScreensKt.sellListingsScreen(composer, 0);
                            composer.p(false);
                        } else if (ordinal == 2) {
                            composer.W(-1613705745);
                            // Ordinals 2 to 4 show a sign-in prompt, and the ScreenDestination
                            // carries the section to open after sign-in.
                            ChatScreensKt.gatedContent(new ScreenDestination(Section.Sell), "Sign in to list gear for sale.", bo.i, composer, 432);
                            composer.p(false);
                        } else if (ordinal == 3) {
                            composer.W(-1613701445);
                            ChatScreensKt.gatedContent(new ScreenDestination(Section.Messages), "Sign in to read and send messages.", bo.j, composer, 432);
                            composer.p(false);
                        } else if (ordinal == 4) {
                            composer.W(-1613696757);
                            ChatScreensKt.gatedContent(new ScreenDestination(Section.Settings), "Sign in to manage your community profile.",
                                    bo.k, composer, 432);
                            composer.p(false);
                        } else {
                            // An ordinal outside 0 to 4 still closes its group, then calls nj0.l()
                            // and returns null.
                            composer.W(-1613709953);
                            composer.p(false);
                            nj0.l();
                            result = null;
                        }
                    } else {
                        composer.R();
                    }
                    return result;
                }
            case 1:
                {
                    pq2 posts = (um1) context;
                    um1 selectedPost = (um1) colors;
                    ColorScheme colorScheme = (ColorScheme) handler;
                    gv scope = (gv) first;
                    au0 composer = (au0) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    if (composer.O(changed & 1, (changed & 0x11) != 16)) {
                        // One clickable row per post. A state change that replaces the list
                        // rebuilds every row.
                        for (ForumPost forumPost : (List<ForumPost>) posts.getValue()) {
                            ik1 rowModifier = x23.A(ub3.B(modifierCompanion, 1.0F), jd2.a(8.0F));
                            boolean postChanged = composer.h(forumPost);
                            Object onClick = composer.L();
                            // The click handler is keyed on the post, so each row keeps its own
                            // cached handler. Its lambda also captures selectedPost.
                            if (postChanged || onClick == empty) {
                                onClick = new ClickHandler(12, forumPost, selectedPost);
                                composer.f0(onClick);
                            }
                            ik1 clickableRow = kd3.q(ub3.u(rowModifier, false, null, null, (ts0) onClick, 15), 10.0F);
                            en centerVertically = t42.t;
                            we2 rowPolicy = ve2.a(bo.e, centerVertically, composer, 48);
                            int rowHash = Long.hashCode(composer.T);
                            vy1 rowLocals = composer.l();
                            ik1 rowMaterialized = zh1.A(composer, clickableRow);
                            u00.d.getClass();
                            n10 constructor = t00.b;
                            composer.Z();
                            if (composer.S) {
                                composer.k(constructor);
                            } else {
                                composer.i0();
                            }
                            gd setMeasurePolicy = t00.f;
                            co0.F(setMeasurePolicy, composer, rowPolicy);
                            gd setLocals = t00.e;
                            co0.F(setLocals, composer, rowLocals);
                            Integer rowHashValue = rowHash;
                            gd setHash = t00.g;
                            co0.F(setHash, composer, rowHashValue);
                            h7 applyHash = t00.h;
                            co0.D(composer, applyHash);
                            gd setModifier = t00.d;
                            co0.F(setModifier, composer, rowMaterialized);
                            ChatScreensKt.avatar(forumPost.name, 30, composer, 48, 0);
                            co0.f(composer, ub3.W(10.0F));
                            k91 weight = new k91(1.0F, true);
                            fv columnPolicy = dv.a(bo.g, t42.v, composer, 0);
                            int columnHash = Long.hashCode(composer.T);
                            vy1 columnLocals = composer.l();
                            ik1 columnModifier = zh1.A(composer, weight);
                            composer.Z();
                            if (composer.S) {
                                composer.k(constructor);
                            } else {
                                composer.i0();
                            }
                            co0.F(setMeasurePolicy, composer, columnPolicy);
                            co0.F(setLocals, composer, columnLocals);
                            SharedHelpers.updateCompoundHash(columnHash, composer, setHash, composer, applyHash);
                            co0.F(setModifier, composer, columnModifier);
                            String name = forumPost.name;
                            zy2 nameStyle = Fonts.bodyStyle(14.0F, rq0.m, 0.0F, 4);
                            fy2.b(name, null, colorScheme.onSurface, 0L, 0L, null, 0L, 0, false, 0, 0, nameStyle, composer, 0, 0, 131066);
                            String handle = forumPost.handle;
                            String handleText;
                            // A null handle becomes "", so the row always renders. A handle "ab"
                            // becomes "@ab".
                            if (handle != null) {
                                handleText = "@".concat(handle);
                            } else {
                                handleText = null;
                            }
                            if (handleText == null) {
                                handleText = "";
                            }
                            AppComponents.drawLabelRow(handleText, 12.0F, null, 0L, composer, 48, 12);
                            // Closes the text column first and then the row, at 657. Both must
                            // close in that order on every loop pass.
                            composer.p(true);
                            AppComponents.drawStatusIndicator(forumPost.status, StatusTone.Muted, composer, 48, 12);
                            composer.p(true);
                        }
                    } else {
                        composer.R();
                    }
                    return result;
                }
            case 2:
                {
                    String message = (String) colors;
                    AccountViewModel accountViewModel = (AccountViewModel) handler;
                    ScreenDestination screenDestination = (ScreenDestination) context;
                    gv scope = (gv) first;
                    au0 composer = (au0) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    if (composer.O(changed & 1, (changed & 0x11) != 16)) {
                        AppComponents.drawCounter("Sign in required", 20, 0L, composer, 54);
                        AppComponents.drawLabelRow(message, 14.0F, null, 0L, composer, 48, 12);
                        // Uses | and not ||, so both h calls always run and the composer records
                        // both inputs on every pass.
                        boolean inputsChanged = composer.h(accountViewModel) | composer.h(screenDestination);
                        Object onSignIn = composer.L();
                        if (inputsChanged || onSignIn == empty) {
                            onSignIn = new ClickHandler(13, accountViewModel, screenDestination);
                            composer.f0(onSignIn);
                        }
                        AppComponents.drawActionButton("Sign in", (ts0) onSignIn, ub3.B(modifierCompanion, 1.0F), null, null, false, false, false, null, composer, 390, 504);
                    } else {
                        composer.R();
                    }
                    return result;
                }
            case 3:
                return renderContent(first, second, third);
            case 4:
                {
                    ServicePackage servicePackage = (ServicePackage) colors;
                    ColorScheme colorScheme = (ColorScheme) handler;
                    // For branch 4, context must be the booking callback (ts0).
                    ts0 onBook = (ts0) context;
                    gv scope = (gv) first;
                    au0 composer = (au0) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    if (composer.O(changed & 1, (changed & 0x11) != 16)) {
                        String title = servicePackage.title;
                        List bullets = servicePackage.bullets;
                        PriceBreakdown prices = servicePackage.prices;
                        zy2 titleStyle = Fonts.lineHeight(19, 6);
                        fy2.b(title, null, colorScheme.onSurface, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
                        AppComponents.drawLabelRow(servicePackage.summary, 13.5F, null, 0L, composer, 48, 12);
                        en bottom = t42.u;
                        we2 pricePolicy = ve2.a(bo.e, bottom, composer, 48);
                        int priceHash = Long.hashCode(composer.T);
                        vy1 priceLocals = composer.l();
                        ik1 priceModifier = zh1.A(composer, modifierCompanion);
                        u00.d.getClass();
                        n10 constructor = t00.b;
                        composer.Z();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.i0();
                        }
                        gd setMeasurePolicy = t00.f;
                        co0.F(setMeasurePolicy, composer, pricePolicy);
                        gd setLocals = t00.e;
                        co0.F(setLocals, composer, priceLocals);
                        Integer priceHashValue = priceHash;
                        gd setHash = t00.g;
                        co0.F(setHash, composer, priceHashValue);
                        h7 applyHash = t00.h;
                        co0.D(composer, applyHash);
                        gd setModifier = t00.d;
                        co0.F(setModifier, composer, priceModifier);
                        String total = Formats.formatBytes(prices.total);
                        zy2 totalStyle = Fonts.lineHeight(24, 6);
                        fy2.b(total, null, colorScheme.accent, 0L, 0L, null, 0L, 0, false, 0, 0, totalStyle, composer, 0, 0, 131066);
                        co0.f(composer, ub3.W(8.0F));
                        // The label depends only on gstIncluded. When it is false, the 18% rate is
                        // named.
                        AppComponents.drawLabelRow(prices.gstIncluded ? "incl. GST" : "incl. 18% GST", 12.0F, null, 0L, composer, 48, 12);
                        composer.p(true);
                        // Example: with prices.advance of 5000, the line reads "Pay " +
                        // formatBytes(5000) + " now (50% advance)…". The amount comes from prices
                        // and is not computed here.
                        AppComponents.drawLabelRow(SharedHelpers.concat3("Pay ", Formats.formatBytes(prices.advance), " now (50% advance), the rest after the job."), 12.5F, null, 0L,
                                composer, 48, 12);
                        String recipient = servicePackage.recipient;
                        // A null recipient or turnaround opens and closes an empty group, so the
                        // slot layout is the same with or without the line.
                        if (recipient == null) {
                            composer.W(-1680148631);
                        } else {
                            composer.W(-1680148630);
                            AppComponents.drawLabelRow("For: ".concat(recipient), 12.5F, null, 0L, composer, 48, 12);
                        }
                        composer.p(false);
                        String turnaround = servicePackage.turnaround;
                        if (turnaround == null) {
                            composer.W(-1680084926);
                        } else {
                            composer.W(-1680084925);
                            AppComponents.drawLabelRow("Turnaround: ".concat(turnaround), 12.5F, null, 0L, composer, 48, 12);
                        }
                        composer.p(false);
                        // With no bullets only an empty group is emitted. Otherwise the bullet
                        // column is built inside it.
                        if (bullets.isEmpty()) {
                            composer.W(-1679819503);
                            composer.p(false);
                        } else {
                            composer.W(-1679993444);
                            fv bulletPolicy = dv.a(new ii(4.0F, true, new nj0(3)), t42.v, composer, 6);
                            int bulletHash = Long.hashCode(composer.T);
                            vy1 bulletLocals = composer.l();
                            ik1 bulletModifier = zh1.A(composer, modifierCompanion);
                            composer.Z();
                            if (composer.S) {
                                composer.k(constructor);
                            } else {
                                composer.i0();
                            }
                            co0.F(setMeasurePolicy, composer, bulletPolicy);
                            co0.F(setLocals, composer, bulletLocals);
                            SharedHelpers.updateCompoundHash(bulletHash, composer, setHash, composer, applyHash);
                            co0.F(setModifier, composer, bulletModifier);
                            composer.W(-698249579);
                            Iterator iterator = bullets.iterator();
                            while (iterator.hasNext()) {
                                AppComponents.drawBadge((String) iterator.next(), colorScheme.accent, 0L, 13.0F, composer, 3072, 4);
                            }
                            // These closes pop, in order, the group at 773, the bullet column
                            // node, and the group at 758.
                            composer.p(false);
                            composer.p(true);
                            composer.p(false);
                        }
                        String note = servicePackage.note;
                        if (note == null) {
                            composer.W(-1679799757);
                        } else {
                            composer.W(-1679799756);
                            AppComponents.drawLabelRow(note, 12.0F, null, 0L, composer, 48, 12);
                        }
                        composer.p(false);
                        AppComponents.drawActionButton("Book this package", onBook, ub3.B(modifierCompanion, 1.0F), null, null, false, false, false, null, composer, 390,
                                504);
                    } else {
                        composer.R();
                    }
                    return result;
                }
            case 5:
                {
                    ServicePackage servicePackage = (ServicePackage) colors;
                    PaymentConfig paymentConfig = (PaymentConfig) handler;
                    // For branch 5, context holds the fee note as a String state, read on each
                    // recomposition.
                    pq2 feeNote = (um1) context;
                    gv scope = (gv) first;
                    au0 composer = (au0) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    if (composer.O(changed & 1, (changed & 0x11) != 16)) {
                        AppComponents.drawCounter("Price", 18, 0L, composer, 54);
                        PriceBreakdown prices = servicePackage.prices;
                        // Base, GST, total, advance and balance are all read from PriceBreakdown.
                        // This block does none of the arithmetic.
                        PaymentUiKt.titleSubtitleRow("Package", Formats.formatBytes(prices.base), false, composer, 6, 4);
                        PaymentUiKt.titleSubtitleRow("GST (18%)", Formats.formatBytes(prices.gst), false, composer, 6, 4);
                        AppComponents.drawDivider(null, composer, 0);
                        PaymentUiKt.titleSubtitleRow("Total", Formats.formatBytes(prices.total), true, composer, 390, 0);
                        PaymentUiKt.titleSubtitleRow("Pay now (50% advance)", Formats.formatBytes(prices.advance), true, composer, 390, 0);
                        PaymentUiKt.titleSubtitleRow("Due after the job", Formats.formatBytes(prices.balance), false, composer, 6, 4);
                        PaymentUiKt.GatewayFeeNote(paymentConfig, (String) feeNote.getValue(), composer, 0);
                    } else {
                        composer.R();
                    }
                    return result;
                }
            default:
                {
                    ColorScheme colorScheme = (ColorScheme) colors;
                    // In branch 6, a null installed value means it is still being read, and only a
                    // placeholder line is shown.
                    pq2 installedState = (um1) context;
                    pq2 publishedState = (pq2) handler;
                    gv scope = (gv) first;
                    au0 composer = (au0) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    if (composer.O(changed & 1, (changed & 0x11) != 16)) {
                        AppComponents.drawCounter("This device", 20, 0L, composer, 54);
                        InstalledAppInfo installedAppInfo = (InstalledAppInfo) installedState.getValue();
                        if (installedAppInfo == null) {
                            composer.W(740753048);
                            AppComponents.drawLabelRow("Reading the installed app...", 14.0F, null, 0L, composer, 54, 12);
                            composer.p(false);
                        } else {
                            String apkHash = installedAppInfo.apkSha256;
                            long versionCode = installedAppInfo.versionCode;
                            composer.W(740866539);
                            InstallFlowUi.infoRow("Version", installedAppInfo.versionName, composer, 6);
                            InstallFlowUi.infoRow("Version code", String.valueOf(versionCode), composer, 6);
                            InstallFlowUi.infoRow("Package", installedAppInfo.packageName, composer, 6);
                            String installer = installedAppInfo.installer;
                            // A null installer is shown as "unknown (sideloaded)".
                            InstallFlowUi.infoRow("Installed by", installer == null ? "unknown (sideloaded)" : installer, composer, 6);
                            InstallFlowUi.hashRow("APK SHA-256", apkHash, composer, 6);
                            String certHash = installedAppInfo.certSha256;
                            // With no certificate hash the row is left out, but its group still
                            // opens and closes.
                            if (certHash == null) {
                                composer.W(741202516);
                            } else {
                                composer.W(741202517);
                                InstallFlowUi.hashRow("Signing certificate SHA-256", certHash, composer, 6);
                            }
                            composer.p(false);
                            UpdateInfo published;
                            // The verdict appears only when a published UpdateInfo exists and its
                            // versionCode equals the installed one. For other versions nothing is
                            // shown.
                            if ((UpdateInfo) publishedState.getValue() != null && (published = (UpdateInfo) publishedState.getValue()) != null && published.versionCode == versionCode) {
                                composer.W(741345644);
                                UpdateInfo updateInfo = (UpdateInfo) publishedState.getValue();
                                // Compares the published hash with the installed APK hash. A match
                                // picks the success colour, otherwise the danger colour.
                                boolean matches = wr2.q0(updateInfo != null ? updateInfo.hash : missing, apkHash);
                                String verdict = matches ? "\u2713 Matches the build published on the server."
                                        : "This build's hash differs from the published one.";
                                zy2 verdictStyle = Fonts.bodyStyle(12.5F, rq0.m, 0.0F, 4);
                                fy2.b(verdict, null, matches ? colorScheme.success : colorScheme.danger, 0L, 0L, null, 0L, 0, false, 0, 0, verdictStyle, composer, 0, 0, 131066);
                                composer.p(false);
                            } else {
                                composer.W(741773289);
                                composer.p(false);
                            }
                            composer.p(false);
                        }
                    } else {
                        composer.R();
                    }
                    return result;
                }
        }
    }

    /**
     * Branch 6 is the device info card. context holds the installed info state and handler holds
     * the published update state.
     */
    public LandingPageContent(ColorScheme colors, um1 context, pq2 handler) {
        this.branch = 6;
        this.colors = colors;
        this.context = context;
        this.handler = handler;
    }

    /**
     * The caller picks the branch and must put objects of the types that branch casts into each
     * field.
     */
    public LandingPageContent(Object colors, Object handler, Object context, int branch) {
        this.branch = branch;
        this.colors = colors;
        this.handler = handler;
        this.context = context;
    }
}

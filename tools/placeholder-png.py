#!/usr/bin/env python3
"""Writes a plain placeholder PNG: one solid shape in one colour, with an optional word on it
in black or white, whichever reads better on the colour (a button's word, in capitals).
Usage: placeholder-png.py <out.png> <size> <#rrggbb> [rect|circle|ring|outline] [word]"""
import struct, sys, zlib

# A small capital font, 7 pixels high ('#' inked), 3 to 5 pixels wide.
FONT = {k: v.split('/') for k, v in {
    'A': '.##./#..#/#..#/####/#..#/#..#/#..#', 'B': '###./#..#/#..#/###./#..#/#..#/###.',
    'C': '.###/#.../#.../#.../#.../#.../.###', 'D': '###./#..#/#..#/#..#/#..#/#..#/###.',
    'E': '####/#.../#.../###./#.../#.../####', 'F': '####/#.../#.../###./#.../#.../#...',
    'G': '.###/#.../#.../#.##/#..#/#..#/.###', 'H': '#..#/#..#/#..#/####/#..#/#..#/#..#',
    'I': '###/.#./.#./.#./.#./.#./###', 'J': '..##/...#/...#/...#/...#/#..#/.##.',
    'K': '#..#/#..#/#.#./##../#.#./#..#/#..#', 'L': '#.../#.../#.../#.../#.../#.../####',
    'M': '#...#/##.##/#.#.#/#.#.#/#...#/#...#/#...#', 'N': '#..#/##.#/##.#/#.##/#.##/#..#/#..#',
    'O': '.##./#..#/#..#/#..#/#..#/#..#/.##.', 'P': '###./#..#/#..#/###./#.../#.../#...',
    'Q': '.##./#..#/#..#/#..#/#..#/#.#./.#.#', 'R': '###./#..#/#..#/###./#.#./#..#/#..#',
    'S': '.###/#.../#.../.##./...#/...#/###.', 'T': '###/.#./.#./.#./.#./.#./.#.',
    'U': '#..#/#..#/#..#/#..#/#..#/#..#/.##.', 'V': '#...#/#...#/#...#/.#.#./.#.#./..#../..#..',
    'W': '#...#/#...#/#...#/#.#.#/#.#.#/##.##/#...#', 'X': '#...#/#...#/.#.#./..#../.#.#./#...#/#...#',
    'Y': '#...#/#...#/.#.#./..#../..#../..#../..#..', 'Z': '####/...#/..#./.##./.#../#.../####',
    ' ': '../../../../../../..'}.items()}

out, size, colour = sys.argv[1], int(sys.argv[2]), sys.argv[3].lstrip('#')
shape = sys.argv[4] if len(sys.argv) > 4 else 'rect'
word = sys.argv[5].upper() if len(sys.argv) > 5 else ''
r, g, b = (int(colour[i:i + 2], 16) for i in (0, 2, 4))
c = (size - 1) / 2

def inside(x, y):
    d2 = (x - c) ** 2 + (y - c) ** 2
    return (shape == 'rect' or (shape == 'circle' and d2 <= c * c)
            or (shape == 'ring' and (c * 0.6) ** 2 <= d2 <= c * c)
            or (shape == 'outline' and max(abs(x - c), abs(y - c)) > c - 1))

def block(lines):
    """The word's pixels: its lines one under another, 3 pixels apart, each centred."""
    rows = [['.'.join(FONT[ch][i] for ch in line) for i in range(7)] for line in lines]
    width = max(len(line[0]) for line in rows)
    text = []
    for line in rows:
        text += (['.' * width] * 3 if text else []) + [row.center(width, '.') for row in line]
    return text

def origin(length):
    """Where a centred run of this length starts, on an even pixel (crisp at half size)."""
    return (size - length) // 4 * 2

def fits(text, scale):
    """Whether the word at this scale, with a margin of half of one of its pixels, lies on the shape."""
    w, h, m = len(text[0]) * scale, len(text) * scale, (scale + 1) // 2
    x0, y0, x1, y1 = origin(w) - m, origin(h) - m, origin(w) + w - 1 + m, origin(h) + h - 1 + m
    edge = [(x, y) for x in range(x0, x1 + 1) for y in (y0, y1)] + [(x, y) for y in range(y0, y1 + 1) for x in (x0, x1)]
    return x0 >= 0 and y0 >= 0 and x1 < size and y1 < size and all(inside(x, y) for x, y in edge)

# The largest scale at which the word fits, on one line or one line per space-separated part.
text, scale = [''], 0
for lines in ([word], word.split(' ')) if word else ():
    t = block(lines)
    s = max((s for s in range(1, size + 1) if fits(t, s)), default=0)
    if s > scale:
        text, scale = t, s
if word and not scale:
    sys.exit(f'"{word}" does not fit on a {size}-pixel {shape}')
scale = max(scale, 1)
x0, y0 = origin(len(text[0]) * scale), origin(len(text) * scale)

def inked(x, y):
    tx, ty = (x - x0) // scale, (y - y0) // scale
    return 0 <= ty < len(text) and 0 <= tx < len(text[0]) and text[ty][tx] == '#'

def luminance(v):
    v /= 255
    return v / 12.92 if v <= 0.03928 else ((v + 0.055) / 1.055) ** 2.4

shade = 0.2126 * luminance(r) + 0.7152 * luminance(g) + 0.0722 * luminance(b)
ink = bytes((0, 0, 0, 255)) if (shade + 0.05) / 0.05 > 1.05 / (shade + 0.05) else bytes((255, 255, 255, 255))
rows = b''
for y in range(size):
    row = b'\0'
    for x in range(size):
        row += ink if inked(x, y) else bytes((r, g, b, 255 if inside(x, y) else 0))
    rows += row

def chunk(kind, data):
    return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))

png = (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 6, 0, 0, 0))
       + chunk(b'IDAT', zlib.compress(rows, 9)) + chunk(b'IEND', b''))
open(out, 'wb').write(png)

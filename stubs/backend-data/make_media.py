#!/usr/bin/env python3
# Makes the placeholder media that the stand-in backend (stubs/java/backend) serves: one solid
# colour per call-show video and quiz question (a 9x16 PNG cover and a one-frame 16x16 H.264 MP4),
# the avatar and task icons, and the placeholder update APK. Run: python3 make_media.py
import json
import os
import struct
import zipfile
import zlib

HERE = os.path.dirname(os.path.abspath(__file__))
MEDIA = os.path.join(HERE, "media")


def rgb(hex_colour):
    h = hex_colour.lstrip("#")
    return tuple(int(h[i:i + 2], 16) for i in (0, 2, 4))


# ---- PNG: one solid colour ----
def png(path, colour, width, height):
    def chunk(kind, data):
        c = struct.pack(">I", len(data)) + kind + data
        return c + struct.pack(">I", zlib.crc32(kind + data) & 0xFFFFFFFF)
    row = b"\x00" + bytes(colour) * width
    raw = row * height
    data = (b"\x89PNG\r\n\x1a\n"
            + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw, 9))
            + chunk(b"IEND", b""))
    with open(path, "wb") as f:
        f.write(data)


# ---- H.264: one 16x16 IDR frame made of a single I_PCM macroblock ----
class Bits:
    def __init__(self):
        self.bits = []

    def u(self, n, v):
        for i in range(n - 1, -1, -1):
            self.bits.append((v >> i) & 1)

    def ue(self, v):
        v += 1
        n = v.bit_length()
        self.u(n - 1, 0)
        self.u(n, v)

    def se(self, v):
        self.ue(2 * v - 1 if v > 0 else -2 * v)

    def align_zero(self):
        while len(self.bits) % 8:
            self.bits.append(0)

    def trailing(self):
        self.bits.append(1)
        self.align_zero()

    def bytes(self):
        out = bytearray()
        for i in range(0, len(self.bits), 8):
            b = 0
            for bit in self.bits[i:i + 8]:
                b = (b << 1) | bit
            out.append(b)
        return bytes(out)


def nal(ref_idc, kind, rbsp):
    out = bytearray([(ref_idc << 5) | kind])
    zeros = 0
    for b in rbsp:
        if zeros >= 2 and b <= 3:
            out.append(3)
            zeros = 0
        out.append(b)
        zeros = zeros + 1 if b == 0 else 0
    return bytes(out)


def sps():
    b = Bits()
    b.u(8, 66)      # baseline
    b.u(8, 0xC0)    # constraint_set0/1
    b.u(8, 10)      # level 1.0
    b.ue(0)         # seq_parameter_set_id
    b.ue(0)         # log2_max_frame_num_minus4
    b.ue(2)         # pic_order_cnt_type
    b.ue(1)         # max_num_ref_frames
    b.u(1, 0)       # gaps_in_frame_num_value_allowed_flag
    b.ue(0)         # pic_width_in_mbs_minus1
    b.ue(0)         # pic_height_in_map_units_minus1
    b.u(1, 1)       # frame_mbs_only_flag
    b.u(1, 1)       # direct_8x8_inference_flag
    b.u(1, 0)       # frame_cropping_flag
    b.u(1, 0)       # vui_parameters_present_flag
    b.trailing()
    return nal(3, 7, b.bytes())


def pps():
    b = Bits()
    b.ue(0)         # pic_parameter_set_id
    b.ue(0)         # seq_parameter_set_id
    b.u(1, 0)       # entropy_coding_mode_flag (CAVLC)
    b.u(1, 0)       # bottom_field_pic_order_in_frame_present_flag
    b.ue(0)         # num_slice_groups_minus1
    b.ue(0)         # num_ref_idx_l0_default_active_minus1
    b.ue(0)         # num_ref_idx_l1_default_active_minus1
    b.u(1, 0)       # weighted_pred_flag
    b.u(2, 0)       # weighted_bipred_idc
    b.se(0)         # pic_init_qp_minus26
    b.se(0)         # pic_init_qs_minus26
    b.se(0)         # chroma_qp_index_offset
    b.u(1, 1)       # deblocking_filter_control_present_flag
    b.u(1, 0)       # constrained_intra_pred_flag
    b.u(1, 0)       # redundant_pic_cnt_present_flag
    b.trailing()
    return nal(3, 8, b.bytes())


def idr(colour):
    r, g, bl = colour
    y = max(16, min(235, round(16 + 65.481 * r / 255 + 128.553 * g / 255 + 24.966 * bl / 255)))
    cb = max(16, min(240, round(128 - 37.797 * r / 255 - 74.203 * g / 255 + 112.0 * bl / 255)))
    cr = max(16, min(240, round(128 + 112.0 * r / 255 - 93.786 * g / 255 - 18.214 * bl / 255)))
    b = Bits()
    b.ue(0)         # first_mb_in_slice
    b.ue(7)         # slice_type I (all slices)
    b.ue(0)         # pic_parameter_set_id
    b.u(4, 0)       # frame_num
    b.ue(0)         # idr_pic_id
    b.u(1, 0)       # no_output_of_prior_pics_flag
    b.u(1, 0)       # long_term_reference_flag
    b.se(0)         # slice_qp_delta
    b.ue(1)         # disable_deblocking_filter_idc
    b.ue(25)        # mb_type I_PCM
    b.align_zero()  # pcm_alignment_zero_bit
    for _ in range(256):
        b.u(8, y)
    for _ in range(64):
        b.u(8, cb)
    for _ in range(64):
        b.u(8, cr)
    b.trailing()
    return nal(3, 5, b.bytes())


def box(kind, *payload):
    body = b"".join(payload)
    return struct.pack(">I", 8 + len(body)) + kind + body


def full(kind, version, flags, *payload):
    return box(kind, struct.pack(">I", (version << 24) | flags), *payload)


MATRIX = struct.pack(">9I", 0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000)


def mp4(path, colour):
    s, p = sps(), pps()
    frame = idr(colour)
    sample = struct.pack(">I", len(frame)) + frame
    avcc = box(b"avcC", bytes([1, 66, 0xC0, 10, 0xFF, 0xE1]), struct.pack(">H", len(s)), s,
               bytes([1]), struct.pack(">H", len(p)), p)
    avc1 = box(b"avc1", b"\x00" * 6, struct.pack(">H", 1), b"\x00" * 16,
               struct.pack(">HHIIIH", 16, 16, 0x480000, 0x480000, 0, 1), b"\x00" * 32,
               struct.pack(">Hh", 0x18, -1), avcc)

    def moov(chunk_offset):
        stbl = box(b"stbl",
                   full(b"stsd", 0, 0, struct.pack(">I", 1), avc1),
                   full(b"stts", 0, 0, struct.pack(">III", 1, 1, 1000)),
                   full(b"stss", 0, 0, struct.pack(">II", 1, 1)),
                   full(b"stsc", 0, 0, struct.pack(">IIII", 1, 1, 1, 1)),
                   full(b"stsz", 0, 0, struct.pack(">III", 0, 1, len(sample))),
                   full(b"stco", 0, 0, struct.pack(">II", 1, chunk_offset)))
        minf = box(b"minf",
                   full(b"vmhd", 0, 1, struct.pack(">HHHH", 0, 0, 0, 0)),
                   box(b"dinf", full(b"dref", 0, 0, struct.pack(">I", 1), full(b"url ", 0, 1))),
                   stbl)
        mdia = box(b"mdia",
                   full(b"mdhd", 0, 0, struct.pack(">IIIIHH", 0, 0, 1000, 1000, 0x55C4, 0)),
                   full(b"hdlr", 0, 0, struct.pack(">I", 0), b"vide", b"\x00" * 12, b"VideoHandler\x00"),
                   minf)
        tkhd = full(b"tkhd", 0, 3, struct.pack(">IIIII", 0, 0, 1, 0, 1000), b"\x00" * 8,
                    struct.pack(">hhhH", 0, 0, 0, 0), MATRIX, struct.pack(">II", 16 << 16, 16 << 16))
        mvhd = full(b"mvhd", 0, 0, struct.pack(">IIIIIH", 0, 0, 1000, 1000, 0x10000, 0x100), b"\x00" * 10,
                    MATRIX, b"\x00" * 24, struct.pack(">I", 2))
        return box(b"moov", mvhd, box(b"trak", tkhd, mdia))

    ftyp = box(b"ftyp", b"isom", struct.pack(">I", 512), b"isomiso2avc1mp41")
    head = len(ftyp) + len(moov(0)) + 8
    data = ftyp + moov(head) + box(b"mdat", sample)
    with open(path, "wb") as f:
        f.write(data)


def apk(path):
    with zipfile.ZipFile(path, "w", zipfile.ZIP_DEFLATED) as z:
        z.writestr("README.txt", "Placeholder update package served by the stand-in backend.\n")


def main():
    os.makedirs(MEDIA, exist_ok=True)
    with open(os.path.join(HERE, "data.json"), encoding="utf-8") as f:
        data = json.load(f)
    for item in data["callShow"]["shows"] + data["quiz"]["questions"]:
        colour = rgb(item["color"])
        png(os.path.join(MEDIA, item["file"] + ".png"), colour, 9, 16)
        mp4(os.path.join(MEDIA, item["file"] + ".mp4"), colour)
    png(os.path.join(MEDIA, "avatar.png"), rgb("#9e9e9e"), 16, 16)
    for task, colour in zip(data["tasks"], ("#7e57c2", "#ef6c00", "#00897b")):
        png(os.path.join(MEDIA, task["icon"]), rgb(colour), 16, 16)
    apk(os.path.join(MEDIA, data["update"]["apk"]))


if __name__ == "__main__":
    main()
